package unnamed;

/** An avatar around the player: ag is its id, ah its name. */
public final class Avatar {
    public final int ag;
    public final String ah;

    Avatar(int ag, String ah) {
        this.ag = ag;
        this.ah = ah;
    }
}
