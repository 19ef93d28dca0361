package unnamed;

import java.util.Vector;

/** The menu's info panel: its lines and sizes. */
public final class InfoPanel {
    /** Icon cell size, panel height, width of its icons (five cells), rows of cells, scroll offset, the info mode. */
    public static int cellSize = 24, height = 130, iconsWidth = 5 * cellSize, rows = 5, scroll = 0, infoMode = 1;
    static final Vector lines = new Vector();

    /** Clears the lines. */
    public static void clear() {
        lines.removeAllElements();
    }

    public static void add(String s) {
        lines.addElement(s);
    }
}
