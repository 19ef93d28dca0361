/*
 * Menu action that stores the card's id as the seed choice when target is 2, and as the gift
 * choice for any other target.
 */
package unnamed;

final class StoreValueAction implements MenuAction {
    private final byte target;
    private final Card card;

    StoreValueAction(byte target, Card card) {
        this.target = target;
        this.card = card;
    }

    public final void run() {
        if (target == 2) {
            SeedChoice.card = card.id;
        } else {
            GiftChoice.card = card.id;
        }
    }
}
