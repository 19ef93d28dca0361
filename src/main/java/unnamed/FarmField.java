/*
 * Tells creatures whether a point is usable. A point outside the 24-pixel grid that starts at
 * FarmScreen.origin, or inside an occupied cell, counts as blocked.
 */
package unnamed;

/** Where the farm's creatures may not go. */
public final class FarmField {
    public static int rippleColor = 0;

    /** Whether x, y lies off the field or in a cell that holds an item. */
    public static boolean isBlocked(int x, int y) {
        if (x < FarmScreen.origin.x || y < FarmScreen.origin.y || x >= FarmScreen.origin.x + FarmScreen.columns * 24 || y >= FarmScreen.origin.y + FarmScreen.cellRows.length * 24) return true;
        // Point 60,60 with origin 24,30 lands in row (60-30)/24 = 1 and column (60-24)/24 = 1.
        FarmCell cell = (FarmCell) FarmScreen.cellRows[(y - FarmScreen.origin.y) / 24].elementAt((x - FarmScreen.origin.x) / 24);
        return cell.item != 0;
    }
}
