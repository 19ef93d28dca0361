package unnamed;

import javax.microedition.lcdui.Image;

/** An image of the bank; id is -1 when it has no file. */
public final class ImageEntry {
    public final short id;
    public final Image image;
    /** Its height. */
    public final int height;

    ImageEntry(short id, Image image) {
        this.id = id;
        this.image = image;
        height = image == null ? 0 : image.getHeight();
    }
}
