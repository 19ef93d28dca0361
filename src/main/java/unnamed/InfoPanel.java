package unnamed;

import java.util.Vector;

/** The menu's info panel: its lines and sizes. */
public final class InfoPanel {
    /** Icon cell size, panel height, width of its icons (five cells), rows of cells, scroll offset, the info mode. */
    public static int p = 24, o = 130, n = 5 * p, q = 5, x = 0, v = 1;
    static final Vector lines = new Vector();

    /** Clears the lines. */
    public static void o() {
        lines.removeAllElements();
    }

    public static void a(String s) {
        lines.addElement(s);
    }
}
