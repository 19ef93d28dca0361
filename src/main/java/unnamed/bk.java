package unnamed;

import javax.microedition.lcdui.Graphics;

/** The game's icons, quest table and item graphics. */
public final class bk {
    /** Draws icon id. */
    public static void a(Graphics g, int id, int x, int y, int anchor) {
        ImageBank.draw(g, id, x, y, anchor);
    }
}
