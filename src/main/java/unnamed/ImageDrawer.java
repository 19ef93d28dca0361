package unnamed;

import javax.microedition.lcdui.Graphics;

/** Draws an image of the bank by id. */
public final class ImageDrawer {
    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        ImageBank.draw(g, id, x, y, anchor);
    }
}
