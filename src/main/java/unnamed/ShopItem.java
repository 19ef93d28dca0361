package unnamed;

/** A shop item: its id, its icon, its price in xu and its price in the other money. */
public final class ShopItem {
    public short id;
    public int icon, price, otherPrice;
}
