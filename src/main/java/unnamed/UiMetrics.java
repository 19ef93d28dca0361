package unnamed;

import javax.microedition.lcdui.Font;

/** The sizes the screens lay out with. */
public final class UiMetrics {
    public static final int scale = 1;
    public static final int padding = 4;
    public static final int fontHeight = Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL).getHeight();
    public static final int lineHeight = fontHeight + 2;
}
