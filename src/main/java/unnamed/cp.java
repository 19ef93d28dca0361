package unnamed;

/** Pixels per farm unit. */
public final class cp {
    public static final int w = UiMetrics.scale;
}
