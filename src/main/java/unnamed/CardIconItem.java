package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardIconItem extends MenuItem
{

    private final Card card;

    CardIconItem(String s, int i, Card card)
    {
        super(s, 7, i);
        this.card = card;
    }

    public final void paintIcon(Graphics g, int i, int j)
    {
        GameAssets.cardFrames((int)card.id).draw(g, 7, i, j, 3);
    }
}
