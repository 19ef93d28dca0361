package unnamed;

/** The player's profile from the server: d is the level. */
public final class Profile {
    public int d;
}
