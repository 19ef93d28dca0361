/*
 * Changeable cell data that the field test and the farm's painting read.
 */
package unnamed;

/** A farm cell: x, y its centre, item the item in it (0 when free). */
public final class FarmCell {
    public int x, y;
    public short item;
}
