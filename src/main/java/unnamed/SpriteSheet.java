package unnamed;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** A row of equal frames in one image. */
public final class SpriteSheet {
    private final Image image;
    private final int frameWidth, frameHeight;

    private SpriteSheet(Image image, int frameWidth, int frameHeight) {
        this.image = image;
        this.frameWidth = frameWidth;
        this.frameHeight = frameHeight;
    }

    /** Loads name.png from the open resource pack; null when it has no file. */
    public static SpriteSheet load(String name, int frameWidth, int frameHeight) {
        try {
            return new SpriteSheet(Image.createImage("/" + ResourcePack.folder + name + ".png"), frameWidth, frameHeight);
        } catch (Exception e) {
            return null;
        }
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        g.drawRegion(image, frame * frameWidth, 0, frameWidth, frameHeight, transform, x, y, anchor);
    }
}
