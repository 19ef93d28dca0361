package unnamed;

/** The player's profile from the server. */
public final class Profile {
    public int level;
}
