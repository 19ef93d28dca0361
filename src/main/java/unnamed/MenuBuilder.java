package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

public final class MenuBuilder {
    public static MenuBuilder createInstance() {
        return new MenuBuilder();
    }

    public static void warnIfLowLevel() {
        if (GameMidlet.j.d < 20) {
            Notices.a().a((short) 3);
        }
    }

	public static void fillMenu(Vector menuitem, EventHandler gbparent) {
        menuitem.insertElementAt(new MenuItem("DS CUTIN-Kiss", 12, gbparent), 0);
        menuitem.insertElementAt(new MenuItem((KissList.a ? new StringBuffer("Tắt").append(" Kiss").toString() : new StringBuffer("Bật").append(" Kiss").toString()), 13, gbparent), 1);
        menuitem.insertElementAt(new MenuItem("DS CUTIN-Pem", 16, gbparent), 2);
        menuitem.insertElementAt(new MenuItem((PemList.a_2 ? new StringBuffer("Tắt").append(" Pem").toString() : new StringBuffer("Bật").append(" Pem").toString()), 18, gbparent), 3);
        menuitem.insertElementAt(new MenuItem("CUTIN-Chat", 14, gbparent), 4);
        menuitem.insertElementAt(new MenuItem("Cài quãng nghỉ", 15, gbparent), 5);
        menuitem.insertElementAt(new MenuItem("Đăng xuất", 11, gbparent), 6);
        if (WorldScreen.s != null) {
            menuitem.insertElementAt(new MenuItem("Thêm PEM", 17, gbparent), 0);
        }
        if (WorldScreen.s != null) {
            menuitem.insertElementAt(new MenuItem("Thêm KISS", 10, gbparent), 0);
        }
    }

    public static void handleMenuAction(int action) {
        switch(action)
        {
        case 10:
            KissList.b.addElement(new KissAvatar(WorldScreen.s.ag, WorldScreen.s.ah));
            return;
        case 11:
            WorldScreen.t();
            return;

        case 12:
            {
                KissList dskiss;
                Vector dstsubitem;
                int i;
                KissAvatar friend;
                MenuItem menuitem;
                dskiss = KissList.a();
                dstsubitem = new Vector();
                int cnt = KissList.b.size();
                if (cnt == 0) {
                    main.Common.d("Chưa Có Thêm");
                    return;
                }
                for (i = 0; i < KissList.b.size(); i++) {
                    friend = (KissAvatar) KissList.b.elementAt(i);
                    menuitem = new MenuItem((new StringBuffer("Xóa ")).append(friend.b).toString(), i, dskiss);
                    dstsubitem.addElement(menuitem);
                }
                MenuItem menuitem_1 = new MenuItem("Xóa tất cả", 90, dskiss);
                dstsubitem.addElement(menuitem_1);
                PopupMenu menuScreen = PopupMenu.a();
                menuScreen.a(dstsubitem, 0);
                break;
            }
        case 13:
            KissList.a = KissList.a ^ true;
            if (KissList.a) {
                KissList.a();
                Thread t1 = new Thread(new AutoKiss());
                t1.start();
            }
            break;
        case 14:
                {
                    AutoChat.a();
                    AutoChat.d();
                    AutoChat chatform = AutoChat.a();
                    Vector vectorCUTINChat = new Vector();
                    MenuItem itemToggleChat = new MenuItem((new StringBuffer(AutoChat.a_2 ? "Tắt" : "Bật")).append(" Chat").toString(), 1,chatform);
                    vectorCUTINChat.addElement(itemToggleChat);
                    MenuItem itemNoiDung = new MenuItem("Đặt nội dung", 2, chatform);
                    vectorCUTINChat.addElement(itemNoiDung);
                    PopupMenu frCUTINChat = PopupMenu.a();
                    frCUTINChat.a(vectorCUTINChat, 0);
                }
                break;
        case 15:
            {
            	AutoPauses slider = new AutoPauses();
            	Form form = new Form("Cài đặt");
            	TextField tfChat = new TextField("Quãng nghỉ auto CHAT:", Long.toString(AutoPauses.b), 5, 2);
            	TextField tfKiss = new TextField("Quãng nghỉ auto KISS:", Long.toString(AutoPauses.a_2), 5, 2);
            	TextField tfPem = new TextField("Quãng nghỉ auto PEM:", Long.toString(AutoPauses.c), 5, 2);
            	form.append(tfChat);
            	form.append(tfKiss);
            	form.append(tfPem);
            	form.append("Chú ý: thời gian tính bằng mili giây.");
            	form.addCommand(new Command("OK", 4, 1));
            	form.addCommand(new Command("Hủy", 3, 1));
            	form.setCommandListener(slider);
            	Display.getDisplay(GameMidlet.h).setCurrent(form);
            }
            break;

        case 16:
            PemList dspem = PemList.a();
            dspem.d();
            break;
        case 17:
            PemList.b.addElement(new PemAvatar(WorldScreen.s.ag, WorldScreen.s.ah));
            break;
        case 18:
            PemList.a_2 = PemList.a_2 ^ true;
            if (PemList.a_2) {
                PemList.a();
                Thread t1 = new Thread(new AutoPem());
                t1.start();
            }
            break;
        case 19:
            main.Common.d(Integer.toString(GameMidlet.j.d));
            break;
        }
    }
}
