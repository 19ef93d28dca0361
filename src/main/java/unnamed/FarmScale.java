package unnamed;

/** Pixels per farm unit. */
public final class FarmScale {
    public static final int pixels = UiMetrics.scale;
}
