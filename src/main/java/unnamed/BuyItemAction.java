/*
 * Menu action that sends action code 3 with the shop item's id, then asks the ScreenManager to
 * place that same item id in the stored slot.
 */
package unnamed;

final class BuyItemAction implements MenuAction {
    private FarmScreen game;
    private final ShopItem item;
    private final int slot;

    BuyItemAction(FarmScreen game, ShopItem item, int slot) {
        this.game = game;
        this.item = item;
        this.slot = slot;
    }

    public final void run() {
        FarmScreen.sendAction(this.game, (byte) 3, this.item.id);
        ScreenManager.getInstance().placeItem(FarmScreen.instance, this.slot, this.item.id);
    }
}
