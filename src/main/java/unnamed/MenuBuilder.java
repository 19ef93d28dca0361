/*
 * Builds and handles an extra popup menu for the world screen: fillMenu puts its entries at the
 * top of an item list, and handleMenuAction runs the chosen entry by its code. Codes 10 and 17 add
 * the selected avatar to the kiss or pem list. Codes 13 and 18 toggle those modes and start a
 * worker thread when switched on, while 12 and 16 open delete menus. Code 14 opens chat options,
 * 15 shows a form for pause lengths, 11 logs out and 19 shows the player's level.
 */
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

    /**
     * Shows notice 3 when the profile level is below 20; at level 20 or above, nothing is shown.
     */
    public static void warnIfLowLevel() {
        if (GameMidlet.profile.level < 20) {
            Notices.getInstance().show((short) 3);
        }
    }

	/**
	 * Entries go in at fixed positions 0 to 6, ahead of any existing items. With a selected
	 * avatar, Thêm PEM and then Thêm KISS are inserted at 0, so Thêm KISS ends up first and the
	 * other seven move down by two.
	 */
	public static void fillMenu(Vector items, EventHandler parent) {
        items.insertElementAt(new MenuItem("DS CUTIN-Kiss", 12, parent), 0);
        // Toggle labels are read from the current flags when the list is built, so the list must
        // be rebuilt to show a changed state.
        items.insertElementAt(new MenuItem(KissList.on ? "Tắt Kiss" : "Bật Kiss", 13, parent), 1);
        items.insertElementAt(new MenuItem("DS CUTIN-Pem", 16, parent), 2);
        items.insertElementAt(new MenuItem(PemList.on ? "Tắt Pem" : "Bật Pem", 18, parent), 3);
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

    /**
     * Codes 10 and 17 read WorldScreen.selectedAvatar directly; fillMenu offers those entries only
     * while it is set.
     */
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
                KissList kissList = KissList.getInstance();
                Vector items = new Vector();
                // With an empty list, a message is shown and no popup opens.
                if (KissList.avatars.size() == 0) {
                    main.Common.showMessage("Chưa Có Thêm");
                    return;
                }
                for (int i = 0; i < KissList.avatars.size(); i++) {
                    KissAvatar avatar = (KissAvatar) KissList.avatars.elementAt(i);
                    // Each delete entry uses its list index as its code and the delete-all entry
                    // uses 90, with the kiss list handling all of them.
                    items.addElement(new MenuItem("Xóa " + avatar.name, i, kissList));
                }
                items.addElement(new MenuItem("Xóa tất cả", 90, kissList));
                PopupMenu.getInstance().show(items, 0);
                break;
            }
        case 13:
            KissList.on = !KissList.on;
            // A new thread starts each time the flag turns on; turning it off only clears the
            // flag.
            if (KissList.on) {
                new Thread(new AutoKiss()).start();
            }
            break;
        case 14:
                {
                    AutoChat.setDefaultText();
                    AutoChat chat = AutoChat.getInstance();
                    Vector items = new Vector();
                    items.addElement(new MenuItem((AutoChat.on ? "Tắt" : "Bật") + " Chat", 1, chat));
                    items.addElement(new MenuItem("Đặt nội dung", 2, chat));
                    PopupMenu.getInstance().show(items, 0);
                }
                break;
        case 15:
            {
            	AutoPauses pauses = new AutoPauses();
            	Form form = new Form("Cài đặt");
            	// Each numeric field holds up to 5 digits and starts from the current pause in
            	// milliseconds; AutoPauses receives the OK or cancel command.
            	TextField tfChat = new TextField("Quãng nghỉ auto CHAT:", Long.toString(AutoPauses.chatPause), 5, TextField.NUMERIC);
            	TextField tfKiss = new TextField("Quãng nghỉ auto KISS:", Long.toString(AutoPauses.kissPause), 5, TextField.NUMERIC);
            	TextField tfPem = new TextField("Quãng nghỉ auto PEM:", Long.toString(AutoPauses.pemPause), 5, TextField.NUMERIC);
            	form.append(tfChat);
            	form.append(tfKiss);
            	form.append(tfPem);
            	form.append("Chú ý: thời gian tính bằng mili giây.");
            	form.addCommand(new Command("OK", Command.OK, 1));
            	form.addCommand(new Command("Hủy", Command.CANCEL, 1));
            	form.setCommandListener(pauses);
            	Display.getDisplay(GameMidlet.instance).setCurrent(form);
            }
            break;

        case 16:
            PemList.getInstance().showDeleteMenu();
            break;
        case 17:
            PemList.avatars.addElement(new PemAvatar(WorldScreen.selectedAvatar.id, WorldScreen.selectedAvatar.name));
            break;
        case 18:
            PemList.on = !PemList.on;
            if (PemList.on) {
                new Thread(new AutoPem()).start();
            }
            break;
        case 19:
            main.Common.showMessage(Integer.toString(GameMidlet.profile.level));
            break;
        }
    }
}
