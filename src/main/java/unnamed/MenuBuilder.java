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
            bx.a().a((short) 3);
        }
    }

	public static void fillMenu(Vector menuitem, gb gbparent) {
        menuitem.insertElementAt(new dc("DS CUTIN-Kiss", 12, gbparent), 0);
        menuitem.insertElementAt(new dc((kl.a ? new StringBuffer("Tắt").append(" Kiss").toString() : new StringBuffer("Bật").append(" Kiss").toString()), 13, gbparent), 1);
        menuitem.insertElementAt(new dc("DS CUTIN-Pem", 16, gbparent), 2);
        menuitem.insertElementAt(new dc((kn.a_2 ? new StringBuffer("Tắt").append(" Pem").toString() : new StringBuffer("Bật").append(" Pem").toString()), 18, gbparent), 3);
        menuitem.insertElementAt(new dc("CUTIN-Chat", 14, gbparent), 4);
        menuitem.insertElementAt(new dc("Cài quãng nghỉ", 15, gbparent), 5);
        menuitem.insertElementAt(new dc("Đăng xuất", 11, gbparent), 6);
        if (kt.s != null) {
            menuitem.insertElementAt(new dc("Thêm PEM", 17, gbparent), 0);
        }
        if (kt.s != null) {
            menuitem.insertElementAt(new dc("Thêm KISS", 10, gbparent), 0);
        }
    }

    public static void handleMenuAction(int action) {
        switch(action)
        {
        case 10:
            kl.b.addElement(new cy(kt.s.ag, kt.s.ah));
            return;
        case 11:
            kt.t();
            return;

        case 12:
            {
                kl dskiss;
                Vector dstsubitem;
                int i;
                cy friend;
                dc menuitem;
                dskiss = kl.a();
                dstsubitem = new Vector();
                int cnt = kl.b.size();
                if (cnt == 0) {
                    main.a.d("Chưa Có Thêm");
                    return;
                }
                for (i = 0; i < kl.b.size(); i++) {
                    friend = (cy) kl.b.elementAt(i);
                    menuitem = new dc((new StringBuffer("Xóa ")).append(friend.b).toString(), i, dskiss);
                    dstsubitem.addElement(menuitem);
                }
                dc menuitem_1 = new dc("Xóa tất cả", 90, dskiss);
                dstsubitem.addElement(menuitem_1);
                fr menuScreen = fr.a();
                menuScreen.a(dstsubitem, 0);
                break;
            }
        case 13:
            kl.a = kl.a ^ true;
            if (kl.a) {
                kl.a();
                Thread t1 = new Thread(new km());
                t1.start();
            }
            break;
        case 14:
                {
                    x.a();
                    x.d();
                    x chatform = x.a();
                    Vector vectorCUTINChat = new Vector();
                    dc itemToggleChat = new dc((new StringBuffer(x.a_2 ? "Tắt" : "Bật")).append(" Chat").toString(), 1,chatform);
                    vectorCUTINChat.addElement(itemToggleChat);
                    dc itemNoiDung = new dc("Đặt nội dung", 2, chatform);
                    vectorCUTINChat.addElement(itemNoiDung);
                    fr frCUTINChat = fr.a();
                    frCUTINChat.a(vectorCUTINChat, 0);
                }
                break;
        case 15:
            {
            	kv slider = new kv();
            	Form form = new Form("Cài đặt");
            	TextField tfChat = new TextField("Quãng nghỉ auto CHAT:", Long.toString(kv.b), 5, 2);
            	TextField tfKiss = new TextField("Quãng nghỉ auto KISS:", Long.toString(kv.a_2), 5, 2);
            	TextField tfPem = new TextField("Quãng nghỉ auto PEM:", Long.toString(kv.c), 5, 2);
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
            kn dspem = kn.a();
            dspem.d();
            break;
        case 17:
            kn.b.addElement(new cx(kt.s.ag, kt.s.ah));
            break;
        case 18:
            kn.a_2 = kn.a_2 ^ true;
            if (kn.a_2) {
                kn.a();
                Thread t1 = new Thread(new ko());
                t1.start();
            }
            break;
        case 19:
            main.a.d(Integer.toString(GameMidlet.j.d));
            break;
        }
    }
}
