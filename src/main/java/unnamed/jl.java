package unnamed;

/** How far the menu's info panel is scrolled. */
public final class jl {
    public static int i;
}
