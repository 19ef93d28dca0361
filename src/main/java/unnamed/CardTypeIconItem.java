package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardTypeIconItem extends dc
{

    private final cq card;

    CardTypeIconItem(String s, int i, cq card)
    {
        super(s, 5, i);
        this.card = card;
    }

    public final void a(Graphics g, int i, int j)
    {
        bk.b((int)card.a).a(g, 7, i, j, 3);
    }
}
