/*
 * Menu entry built with code 5 and an index; its icon is frame 7 of the card's frame set, anchored
 * with value 3.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardTypeIconItem extends MenuItem
{

    private final Card card;

    CardTypeIconItem(String text, int index, Card card)
    {
        super(text, 5, index);
        this.card = card;
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        GameAssets.cardFrames(card.id).draw(g, 7, x, y, 3);
    }
}
