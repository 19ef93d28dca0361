package unnamed;

/** A farm cell: u, v_2 its centre, b the item in it (0 when free). */
public final class FarmCell {
    public int u, v_2;
    public short b;
}
