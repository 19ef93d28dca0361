package unnamed;

/** Where the farm's creatures may not go; j is the colour of their ripples. */
public final class et {
    public static int j = 0;

    /** Whether x, y lies off the field or in a cell that holds an item. */
    public static boolean b(int x, int y) {
        if (x < cw.O.a || y < cw.O.b || x >= cw.O.a + cw.I * 24 || y >= cw.O.b + cw.u.length * 24) return true;
        fs cell = (fs) cw.u[(y - cw.O.b) / 24].elementAt((x - cw.O.a) / 24);
        return cell.b != 0;
    }
}
