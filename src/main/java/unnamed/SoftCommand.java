package unnamed;

/** A command on a soft key: a menu item that hands its id to its handler or the screen. */
public class SoftCommand extends MenuItem {
    public SoftCommand(String text, int id) {
        super(text, id);
    }

    public SoftCommand(String text, int id, EventHandler handler) {
        super(text, id, handler);
    }
}
