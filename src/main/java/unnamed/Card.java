/*
 * Plain data for a card: its id, the count owned, its name and a one-slot price array.
 */
package unnamed;

/** An owned card or item. */
public final class Card {
    public short id;
    public int[] prices = new int[1];
    public int count;
    public String name;
}
