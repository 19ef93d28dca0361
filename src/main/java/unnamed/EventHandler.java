package unnamed;

/** Handles the ids of the menu items and commands that name it. */
public abstract class EventHandler {
    /** The UI scale, a spacing and a line height. */
    public static final int scale = UiMetrics.scale, padding = UiMetrics.padding, lineHeight = UiMetrics.lineHeight;

    public void handleEvent(int id, int type) {
    }
}
