package unnamed;

/** An avatar in the kiss list: a is its id, b its name. */
public class cy {
    public final int a;
    public final String b;

    public cy(int ag, String ah) {
        a = ag;
        b = ah;
    }
}
