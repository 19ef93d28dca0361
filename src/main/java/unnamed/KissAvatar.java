package unnamed;

/** An avatar in the kiss list. */
public class KissAvatar {
    public final int id;
    public final String name;

    public KissAvatar(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
