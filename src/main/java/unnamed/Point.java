package unnamed;

/** A point a, b with a counter c. */
public final class Point {
    public int x, y, counter;

    public Point() {
    }

    public Point(int x, int y) {
        this.x = x;
        this.y = y;
    }

    public Point(int x, int y, int counter) {
        this(x, y);
        this.counter = counter;
    }
}
