package unnamed;

/** Where the farm's creatures may not go; j is the colour of their ripples. */
public final class FarmField {
    public static int j = 0;

    /** Whether x, y lies off the field or in a cell that holds an item. */
    public static boolean b(int x, int y) {
        if (x < FarmScreen.O.a || y < FarmScreen.O.b || x >= FarmScreen.O.a + FarmScreen.I * 24 || y >= FarmScreen.O.b + FarmScreen.u.length * 24) return true;
        FarmCell cell = (FarmCell) FarmScreen.u[(y - FarmScreen.O.b) / 24].elementAt((x - FarmScreen.O.a) / 24);
        return cell.b != 0;
    }
}
