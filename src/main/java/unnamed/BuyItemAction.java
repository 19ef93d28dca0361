package unnamed;

final class BuyItemAction implements z {
    private cw game;
    private final jj item;
    private final int slot;

    BuyItemAction(cw game, jj item, int slot) {
        this.game = game;
        this.item = item;
        this.slot = slot;
    }

    public final void a() {
        cw.a(this.game, (byte) 3, this.item.a);
        eg.a().b(cw.b, this.slot, this.item.a);
    }
}
