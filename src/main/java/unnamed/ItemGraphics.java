package unnamed;

/** An item's graphics: h its image (a row of square frames), k its frames by state and step. */
public final class ItemGraphics {
    private static final byte[][] FRAMES = { { 0, 0, 0, 1, 1, 1, 0 }, { 0, 1, 0, 1, 0, 1, 0 } };
    public final int h;
    public final byte[][] k = FRAMES;

    ItemGraphics(int h) {
        this.h = h;
    }
}
