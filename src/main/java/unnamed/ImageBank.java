package unnamed;

import java.util.Hashtable;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/** The game's images by id, loaded once from /img/ID.png. */
public final class ImageBank {
    private static final Hashtable entries = new Hashtable();

    public static ImageEntry get(short id) {
        Short key = new Short(id);
        ImageEntry entry = (ImageEntry) entries.get(key);
        if (entry == null) {
            try {
                entry = new ImageEntry(id, Image.createImage("/img/" + id + ".png"));
            } catch (Exception e) {
                entry = new ImageEntry((short) -1, null);
            }
            entries.put(key, entry);
        }
        return entry;
    }

    /** Draws the image with a MIDP anchor, or nothing when it has no file. */
    public static void draw(Graphics g, int id, int x, int y, int anchor) {
        ImageEntry entry = get((short) id);
        if (entry.id != -1) g.drawImage(entry.image, x, y, anchor);
    }
}
