package unnamed;

/** A point a, b with a counter c. */
public final class ia {
    public int a, b, c;

    public ia() {
    }

    public ia(int a, int b) {
        this.a = a;
        this.b = b;
    }

    public ia(int a, int b, int c) {
        this(a, b);
        this.c = c;
    }
}
