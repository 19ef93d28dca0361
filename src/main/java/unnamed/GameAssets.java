/*
 * Looks up game graphics: icons straight from ImageBank, card frame sheets loaded once per card
 * and cached, quests by table index, and item graphics by image id.
 */
package unnamed;

import java.util.Hashtable;
import java.util.Vector;

/** The game's icons, quest table and item graphics. */
public final class GameAssets {
    static final Vector quests = new Vector();
    private static final Hashtable cards = new Hashtable();

    public static ImageEntry icon(int id) {
        return ImageBank.get((short) id);
    }

    /** A card's frames (img/cID.png, 16 pixels square). */
    public static SpriteSheet cardFrames(int card) {
        Integer key = new Integer(card);
        // A sheet is loaded on first request and reused: card 7 loads img/c7 once.
        if (!cards.containsKey(key)) cards.put(key, SpriteSheet.load("img/c" + card, 16, 16));
        return (SpriteSheet) cards.get(key);
    }

    public static QuestData quest(short id) {
        return (QuestData) quests.elementAt(id);
    }

    /** An item's graphics: its image is 1000 + its id. */
    public static ItemGraphics itemGraphics(short id) {
        // Item 5 uses image 1005. Each call makes a new object.
        return new ItemGraphics(1000 + id);
    }
}
