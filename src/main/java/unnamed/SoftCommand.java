package unnamed;

/** A command on a soft key: a menu item that hands its id to its handler or the screen. */
public class SoftCommand extends dc {
    public SoftCommand(String text, int id) {
        super(text, id);
    }

    public SoftCommand(String text, int id, gb handler) {
        super(text, id, handler);
    }
}
