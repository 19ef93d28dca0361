/*
 * Menu action that passes its card to FarmScreen.useCard with a count of 1.
 */
package unnamed;

final class CardAction implements MenuAction {
    private final Card card;

    CardAction(Card card) {
        this.card = card;
    }

    public final void run() {
        FarmScreen.useCard(card, 1);
    }
}
