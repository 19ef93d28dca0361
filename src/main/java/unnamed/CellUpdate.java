/*
 * Pairs a cell index with the colour byte it should take. Both are fixed at creation.
 */
package unnamed;

/** The colour a board cell gets. */
public final class CellUpdate {
    public final int index;
    public final byte color;

    CellUpdate(int index, byte color) {
        this.index = index;
        this.color = color;
    }
}
