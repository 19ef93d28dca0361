package unnamed;

/** An item's graphics: its image (a row of square frames) and its frames by state and step. */
public final class ItemGraphics {
    private static final byte[][] FRAMES = { { 0, 0, 0, 1, 1, 1, 0 }, { 0, 1, 0, 1, 0, 1, 0 } };
    public final int imageId;
    public final byte[][] frames = FRAMES;

    ItemGraphics(int imageId) {
        this.imageId = imageId;
    }
}
