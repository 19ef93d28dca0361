package unnamed;

/** The card chosen as gift. */
public final class bl {
    public static short t;
}
