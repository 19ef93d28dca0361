/*
 * Menu entry built with code 7 and an index; its icon is frame 7 of the card's frame set, anchored
 * with value 3 at the given point.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardIconItem extends MenuItem
{

    private final Card card;

    CardIconItem(String text, int index, Card card)
    {
        super(text, 7, index);
        this.card = card;
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        GameAssets.cardFrames(card.id).draw(g, 7, x, y, 3);
    }
}
