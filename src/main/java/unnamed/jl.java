package unnamed;

/** Where the menu's info panel starts on the screen. */
public final class jl {
    public static int i;
}
