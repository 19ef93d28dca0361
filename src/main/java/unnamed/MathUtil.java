package unnamed;

import java.util.Random;

/** Whole-number maths: angles in degrees, cos and sin scaled by 1024. */
public final class MathUtil {
    private static final int[] SIN = new int[360];
    private static final Random random = new Random();

    static {
        for (int i = 0; i < 360; i++) SIN[i] = (int) (Math.sin(Math.toRadians(i)) * 1024);
    }

    public static int abs(int n) {
        return n < 0 ? -n : n;
    }

    public static int distance(int x1, int y1, int x2, int y2) {
        return (int) Math.sqrt((double) (x2 - x1) * (x2 - x1) + (double) (y2 - y1) * (y2 - y1));
    }

    public static int normalizeAngle(int angle) {
        return (angle % 360 + 360) % 360;
    }

    public static int sin(int angle) {
        return SIN[normalizeAngle(angle)];
    }

    public static int cos(int angle) {
        return SIN[normalizeAngle(angle + 90)];
    }

    /** The heading of dx, dy (y up) to the nearest degree. */
    public static int angle(int dx, int dy) {
        int best = 0;
        long most = Long.MIN_VALUE;
        for (int a = 0; a < 360; a++) {
            long along = (long) dx * cos(a) + (long) dy * sin(a);
            if (along > most) {
                most = along;
                best = a;
            }
        }
        return best;
    }

    /** 0 to n - 1. */
    public static int random(int n) {
        return random.nextInt(n);
    }

    /** from to to, both included. */
    public static int randomRange(int from, int to) {
        return from + random.nextInt(to - from + 1);
    }
}
