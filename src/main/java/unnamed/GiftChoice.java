/*
 * Static holder for the id of the card picked as a gift.
 */
package unnamed;

/** The card chosen as gift. */
public final class GiftChoice {
    public static short card;
}
