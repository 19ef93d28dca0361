package unnamed;

final class StoreValueAction implements z {
    private final byte target;
    private final cq card;

    StoreValueAction(byte target, cq card) {
        this.target = target;
        this.card = card;
    }

    public final void a() {
        if (target == 2) {
            gn.A = card.a;
        } else {
            bl.t = card.a;
        }
    }
}
