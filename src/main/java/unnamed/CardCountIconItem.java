/*
 * Menu entry with action code 13 whose icon is image 63 when the last card's count is zero or
 * less, and image 64 otherwise.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardCountIconItem extends MenuItem
{

    CardCountIconItem(String text)
    {
        super(text, 13);
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        ImageBank.draw(g, FarmScreen.lastCard.count <= 0 ? 63 : 64, x, y, 3);
    }
}
