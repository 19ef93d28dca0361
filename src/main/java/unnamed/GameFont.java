/*
 * Wraps a system font with a fixed colour so callers draw text in one call. The anchor index picks
 * the horizontal alignment from ANCHORS, and y is always the top edge.
 */
package unnamed;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

/** A system font in one colour. Anchors: 0 left, 1 right, 2 centred; y is the top. */
public final class GameFont {
    private static final int[] ANCHORS = { Graphics.LEFT, Graphics.RIGHT, Graphics.HCENTER };
    private final Font font;
    private final int color;

    public GameFont(int size, int style, int color) {
        this.font = Font.getFont(Font.FACE_SYSTEM, style, size);
        this.color = color;
    }

    public void drawString(Graphics g, String s, int x, int y, int anchor) {
        g.setFont(font);
        g.setColor(color);
        // anchor must be 0, 1 or 2. Any other value falls outside ANCHORS and throws.
        g.drawString(s, x, y, ANCHORS[anchor] | Graphics.TOP);
    }

    public int getHeight() {
        return font.getHeight();
    }

    public int stringWidth(String s) {
        return font.stringWidth(s);
    }
}
