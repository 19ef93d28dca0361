package unnamed;

/** An item to discard: b is its id. */
public final class DiscardedItem {
    public byte b;
}
