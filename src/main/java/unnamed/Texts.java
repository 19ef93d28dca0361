package unnamed;

/** The game's texts. */
public final class Texts {
    public static final String select = "Chọn", quit = "Thoát", ok = "OK", gemPack = "gem";

    /** What follows a player's name in a match. */
    public static String nameSuffix() {
        return "";
    }
}
