package unnamed;

/** An item to discard: b is its id. */
public final class fz {
    public byte b;
}
