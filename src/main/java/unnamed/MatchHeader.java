package unnamed;

/** The header of the match messages: the room and table the player sits at. */
public final class MatchHeader {
    public static byte room, table;
}
