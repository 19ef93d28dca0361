package unnamed;

import java.util.Vector;

/** The pem list: on tells whether auto pem is on; its delete menu's ids come here. */
public final class PemList extends EventHandler {
    private static PemList instance;
    public static boolean on;
    public static final Vector avatars = new Vector();

    public static PemList getInstance() {
        if (instance == null) instance = new PemList();
        return instance;
    }

    public void handleEvent(int id, int type) {
        if (id == 90) avatars.removeAllElements();
        else avatars.removeElementAt(id);
    }

    /** Shows the delete menu of the pem list. */
    public void showDeleteMenu() {
        if (avatars.size() == 0) {
            main.Common.showMessage("Chưa Có Thêm");
            return;
        }
        Vector items = new Vector();
        for (int i = 0; i < avatars.size(); i++) items.addElement(new MenuItem("Xóa " + ((PemAvatar) avatars.elementAt(i)).name, i, this));
        items.addElement(new MenuItem("Xóa tất cả", 90, this));
        PopupMenu.getInstance().show(items, 0);
    }
}
