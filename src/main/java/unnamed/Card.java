package unnamed;

/** An owned card or item: a its id, d its prices, e how many, f its name. */
public final class Card {
    public short a;
    public int[] d = new int[1];
    public int e;
    public String f;
}
