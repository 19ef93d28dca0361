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
        if (GameMidlet.profile.level < 20) {
            Notices.getInstance().show((short) 3);
        }
    }

	public static void fillMenu(Vector items, EventHandler parent) {
        items.insertElementAt(new MenuItem("DS CUTIN-Kiss", 12, parent), 0);
        items.insertElementAt(new MenuItem((KissList.on ? new StringBuffer("Tắt").append(" Kiss").toString() : new StringBuffer("Bật").append(" Kiss").toString()), 13, parent), 1);
        items.insertElementAt(new MenuItem("DS CUTIN-Pem", 16, parent), 2);
        items.insertElementAt(new MenuItem((PemList.on ? new StringBuffer("Tắt").append(" Pem").toString() : new StringBuffer("Bật").append(" Pem").toString()), 18, parent), 3);
        items.insertElementAt(new MenuItem("CUTIN-Chat", 14, parent), 4);
        items.insertElementAt(new MenuItem("Cài quãng nghỉ", 15, parent), 5);
        items.insertElementAt(new MenuItem("Đăng xuất", 11, parent), 6);
        if (WorldScreen.selectedAvatar != null) {
            items.insertElementAt(new MenuItem("Thêm PEM", 17, parent), 0);
        }
        if (WorldScreen.selectedAvatar != null) {
            items.insertElementAt(new MenuItem("Thêm KISS", 10, parent), 0);
        }
    }

    public static void handleMenuAction(int action) {
        switch(action)
        {
        case 10:
            KissList.avatars.addElement(new KissAvatar(WorldScreen.selectedAvatar.id, WorldScreen.selectedAvatar.name));
            return;
        case 11:
            WorldScreen.logout();
            return;

        case 12:
            {
                KissList dskiss;
                Vector dstsubitem;
                int i;
                KissAvatar friend;
                MenuItem menuitem;
                dskiss = KissList.getInstance();
                dstsubitem = new Vector();
                int cnt = KissList.avatars.size();
                if (cnt == 0) {
                    main.Common.showMessage("Chưa Có Thêm");
                    return;
                }
                for (i = 0; i < KissList.avatars.size(); i++) {
                    friend = (KissAvatar) KissList.avatars.elementAt(i);
                    menuitem = new MenuItem((new StringBuffer("Xóa ")).append(friend.name).toString(), i, dskiss);
                    dstsubitem.addElement(menuitem);
                }
                MenuItem menuitem_1 = new MenuItem("Xóa tất cả", 90, dskiss);
                dstsubitem.addElement(menuitem_1);
                PopupMenu menuScreen = PopupMenu.getInstance();
                menuScreen.show(dstsubitem, 0);
                break;
            }
        case 13:
            KissList.on = KissList.on ^ true;
            if (KissList.on) {
                KissList.getInstance();
                Thread t1 = new Thread(new AutoKiss());
                t1.start();
            }
            break;
        case 14:
                {
                    AutoChat.getInstance();
                    AutoChat.setDefaultText();
                    AutoChat chatform = AutoChat.getInstance();
                    Vector vectorCUTINChat = new Vector();
                    MenuItem itemToggleChat = new MenuItem((new StringBuffer(AutoChat.on ? "Tắt" : "Bật")).append(" Chat").toString(), 1,chatform);
                    vectorCUTINChat.addElement(itemToggleChat);
                    MenuItem itemNoiDung = new MenuItem("Đặt nội dung", 2, chatform);
                    vectorCUTINChat.addElement(itemNoiDung);
                    PopupMenu frCUTINChat = PopupMenu.getInstance();
                    frCUTINChat.show(vectorCUTINChat, 0);
                }
                break;
        case 15:
            {
            	AutoPauses slider = new AutoPauses();
            	Form form = new Form("Cài đặt");
            	TextField tfChat = new TextField("Quãng nghỉ auto CHAT:", Long.toString(AutoPauses.chatPause), 5, 2);
            	TextField tfKiss = new TextField("Quãng nghỉ auto KISS:", Long.toString(AutoPauses.kissPause), 5, 2);
            	TextField tfPem = new TextField("Quãng nghỉ auto PEM:", Long.toString(AutoPauses.pemPause), 5, 2);
            	form.append(tfChat);
            	form.append(tfKiss);
            	form.append(tfPem);
            	form.append("Chú ý: thời gian tính bằng mili giây.");
            	form.addCommand(new Command("OK", 4, 1));
            	form.addCommand(new Command("Hủy", 3, 1));
            	form.setCommandListener(slider);
            	Display.getDisplay(GameMidlet.instance).setCurrent(form);
            }
            break;

        case 16:
            PemList dspem = PemList.getInstance();
            dspem.showDeleteMenu();
            break;
        case 17:
            PemList.avatars.addElement(new PemAvatar(WorldScreen.selectedAvatar.id, WorldScreen.selectedAvatar.name));
            break;
        case 18:
            PemList.on = PemList.on ^ true;
            if (PemList.on) {
                PemList.getInstance();
                Thread t1 = new Thread(new AutoPem());
                t1.start();
            }
            break;
        case 19:
            main.Common.showMessage(Integer.toString(GameMidlet.profile.level));
            break;
        }
    }
}
