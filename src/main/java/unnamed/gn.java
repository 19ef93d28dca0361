package unnamed;

/** The card chosen as seed. */
public final class gn {
    public static short A;
}
