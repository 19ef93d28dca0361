package unnamed;

/** The sound settings: bit 1 is the sound. */
public final class SoundSettings {
    private static SoundSettings instance;
    public int flags = 1;

    public static SoundSettings getInstance() {
        if (instance == null) instance = new SoundSettings();
        return instance;
    }

    /** Turns the bits on. */
    public void set(int bits) {
        flags |= bits;
    }

    /** Turns the bits off. */
    public void clear(int bits) {
        flags &= ~bits;
    }
}
