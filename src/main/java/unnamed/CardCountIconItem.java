package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardCountIconItem extends MenuItem
{

    CardCountIconItem(String s)
    {
        super(s, 13);
    }

    public final void paintIcon(Graphics g, int i, int j)
    {
        ImageBank.draw(g, FarmScreen.lastCard.count <= 0 ? 63 : 64, i, j, 3);
    }
}
