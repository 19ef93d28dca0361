/*
 * Base class whose handleEvent ignores every id until a subclass overrides it.
 */
package unnamed;

/** Handles the ids of the menu items and commands that name it. */
public abstract class EventHandler {
    public void handleEvent(int id, int type) {
    }
}
