package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardMenuItem extends dc
{

    private int kind;
    private cq card;

    public CardMenuItem(String s, z action, int kind, cq card)
    {
        super(s, action);
        this.kind = 0;
        this.kind = kind;
        this.card = card;
    }

    public final void a(Graphics g, int i, int j)
    {
        if(card.a < 50)
        {
            bk.b((int)card.a).a(g, 7, i + la.p / 2, j + la.p / 2, 3);
            return;
        } else
        {
            hf.a(g, bk.c(card.a).h, i + la.p / 2, j + la.p / 2, 3);
            return;
        }
    }

    public final void a()
    {
        if(kind == la.v)
        {
            la.o();
            la.a(card.f);
            la.a((new StringBuffer()).append(d.ax).append(card.e).toString());
            la.a((new StringBuffer()).append(d.aJ).append(main.a.b(card.d[0] * card.e)).append(d.S).toString());
            la.a(kt.q());
        }
    }
}
