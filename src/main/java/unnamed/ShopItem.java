package unnamed;

/** A shop item: a its id, b its icon, g its price in xu, h its price in the other money. */
public final class ShopItem {
    public short a;
    public int b, g, h;
}
