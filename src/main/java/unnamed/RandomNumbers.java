package unnamed;

/** Random numbers. */
public final class RandomNumbers {
    /** 0 to n - 1. */
    public static int random(int n) {
        return MathUtil.random(n);
    }
}
