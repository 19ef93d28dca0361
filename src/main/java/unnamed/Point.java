package unnamed;

/** A point a, b with a counter c. */
public final class Point {
    public int a, b, c;

    public Point() {
    }

    public Point(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public Point(int a, int b, int c) {
        this(a, b);
        this.c = c;
    }
}
