package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** A menu item: its text, and the action it runs or the id it hands its parent (or the screen). */
public class dc {
    public String text;
    public int id, value;
    public gb parent;
    public z action;

    public dc(String text, int id) {
        this.text = text;
        this.id = id;
    }

    public dc(String text, int id, int value) {
        this(text, id);
        this.value = value;
    }

    public dc(String text, int id, gb parent) {
        this(text, id);
        this.parent = parent;
    }

    public dc(String text, z action) {
        this(text, -1);
        this.action = action;
    }

    /** Draws the item's icon. */
    public void a(Graphics g, int x, int y) {
    }

    /** Called when the item gets the focus. */
    public void a() {
    }

    public void select() {
        if (action != null) action.a();
        else (parent != null ? parent : GameCanvas.current).handleEvent(id, value);
    }
}
