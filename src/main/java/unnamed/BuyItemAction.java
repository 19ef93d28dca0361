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

    public final void a() {
        FarmScreen.a(this.game, (byte) 3, this.item.a);
        ScreenManager.a().b(FarmScreen.b, this.slot, this.item.a);
    }
}
