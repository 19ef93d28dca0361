package unnamed;

import java.util.Vector;

/** The pem list: a_2 tells whether auto pem is on; its delete menu's ids come here. */
public final class PemList extends EventHandler {
    private static PemList instance;
    public static boolean a_2;
    public static final Vector b = new Vector();

    public static PemList a() {
        if (instance == null) instance = new PemList();
        return instance;
    }

    public void handleEvent(int id, int type) {
        if (id == 90) b.removeAllElements();
        else b.removeElementAt(id);
    }

    /** Shows the delete menu of the pem list. */
    public void d() {
        if (b.size() == 0) {
            main.Common.d("Chưa Có Thêm");
            return;
        }
        Vector items = new Vector();
        for (int i = 0; i < b.size(); i++) items.addElement(new MenuItem("Xóa " + ((PemAvatar) b.elementAt(i)).b, i, this));
        items.addElement(new MenuItem("Xóa tất cả", 90, this));
        PopupMenu.a().a(items, 0);
    }
}
