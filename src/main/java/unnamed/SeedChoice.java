package unnamed;

/** The card chosen as seed. */
public final class SeedChoice {
    public static short card;
}
