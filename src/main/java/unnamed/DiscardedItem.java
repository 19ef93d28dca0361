/*
 * Holds the byte id of an item chosen to discard.
 */
package unnamed;

/** An item to discard. */
public final class DiscardedItem {
    public byte id;
}
