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

    /** Loads name.png from the open resource pack; without the file it draws nothing. */
    public static SpriteSheet load(String name, int frameWidth, int frameHeight) {
        Image image = null;
        try {
            image = Image.createImage("/" + ResourcePack.folder + name + ".png");
        } catch (Exception e) {
        }
        return new SpriteSheet(image, frameWidth, frameHeight);
    }

    public void drawFrame(int frame, int x, int y, int transform, int anchor, Graphics g) {
        if (image != null) g.drawRegion(image, frame * frameWidth, 0, frameWidth, frameHeight, transform, x, y, anchor);
    }

    public void draw(Graphics g, int frame, int x, int y, int anchor) {
        drawFrame(frame, x, y, 0, anchor, g);
    }
}
