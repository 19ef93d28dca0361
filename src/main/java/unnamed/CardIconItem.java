package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardIconItem extends dc
{

    private final cq card;

    CardIconItem(String s, int i, cq card)
    {
        super(s, 7, i);
        this.card = card;
    }

    public final void a(Graphics g, int i, int j)
    {
        bk.b((int)card.a).a(g, 7, i, j, 3);
    }
}
