package unnamed;

/** Random numbers. */
public final class RandomNumbers {
    /** 0 to n - 1. */
    public static int d(int n) {
        return MathUtil.random(n);
    }
}
