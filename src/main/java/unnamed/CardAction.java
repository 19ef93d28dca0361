package unnamed;

final class CardAction implements z {
    private final cq card;

    CardAction(cq card) {
        this.card = card;
    }

    public final void a() {
        cw.a(card, 1);
    }
}
