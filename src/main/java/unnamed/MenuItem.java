package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** A menu item: its text, and the action it runs or the id it hands its parent (or the screen). */
public class MenuItem {
    public String text;
    public int id, value;
    public EventHandler parent;
    public MenuAction action;

    public MenuItem(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public MenuItem(String text, int id, int value) {
        this(text, id);
        this.value = value;
    }

    public MenuItem(String text, int id, EventHandler parent) {
        this(text, id);
        this.parent = parent;
    }

    public MenuItem(String text, MenuAction action) {
        this(text, -1);
        this.action = action;
    }

    /** Draws the item's icon. */
    public void paintIcon(Graphics g, int x, int y) {
    }

    /** Called when the item gets the focus. */
    public void onFocus() {
    }

    public void select() {
        if (action != null) action.run();
        else (parent != null ? parent : GameCanvas.current).handleEvent(id, value);
    }
}
