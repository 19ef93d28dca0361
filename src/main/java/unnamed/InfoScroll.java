package unnamed;

/** How far the menu's info panel is scrolled. */
public final class InfoScroll {
    public static int offset;
}
