package unnamed;

/** The sound settings: bit 1 is the sound. */
public final class v {
    private static v instance;
    public int flags = 1;

    public static v a() {
        if (instance == null) instance = new v();
        return instance;
    }

    /** Turns the bits on. */
    public void g(int bits) {
        flags |= bits;
    }

    /** Turns the bits off. */
    public void i(int bits) {
        flags &= ~bits;
    }
}
