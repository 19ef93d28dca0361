package unnamed;

import java.util.Vector;

/** The kiss list: on tells whether auto kiss is on; its delete menu's ids come here. */
public final class KissList extends EventHandler {
    private static KissList instance;
    public static boolean on;
    public static final Vector avatars = new Vector();

    public static KissList getInstance() {
        if (instance == null) instance = new KissList();
        return instance;
    }

    /** Deletes the avatar at index id, or all of them for 90. */
    public void handleEvent(int id, int type) {
        if (id == 90) avatars.removeAllElements();
        else avatars.removeElementAt(id);
    }
}
