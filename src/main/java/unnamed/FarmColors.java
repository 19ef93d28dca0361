/*
 * The farm palette: FarmScreen paints index 1 as the field and index 2 as cell borders.
 */
package unnamed;

/** The farm's colours. */
public final class FarmColors {
    public static final int[] colors = { 0x80C0FF, 0x3C8C3C, 0x6E4B2A };
}
