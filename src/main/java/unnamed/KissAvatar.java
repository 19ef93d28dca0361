package unnamed;

/** An avatar in the kiss list: a is its id, b its name. */
public class KissAvatar {
    public final int a;
    public final String b;

    public KissAvatar(int ag, String ah) {
        a = ag;
        b = ah;
    }
}
