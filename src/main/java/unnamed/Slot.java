package unnamed;

/** A slot: the group of its kind (0 when empty) and its value. */
public final class Slot {
    public byte group, value;
}
