package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardMenuItem extends MenuItem
{

    private int kind;
    private Card card;

    public CardMenuItem(String s, MenuAction action, int kind, Card card)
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
            GameAssets.b((int)card.a).a(g, 7, i + InfoPanel.p / 2, j + InfoPanel.p / 2, 3);
            return;
        } else
        {
            ImageDrawer.a(g, GameAssets.c(card.a).h, i + InfoPanel.p / 2, j + InfoPanel.p / 2, 3);
            return;
        }
    }

    public final void a()
    {
        if(kind == InfoPanel.v)
        {
            InfoPanel.o();
            InfoPanel.a(card.f);
            InfoPanel.a((new StringBuffer()).append(FarmTexts.ax).append(card.e).toString());
            InfoPanel.a((new StringBuffer()).append(FarmTexts.aJ).append(main.Common.b(card.d[0] * card.e)).append(FarmTexts.S).toString());
            InfoPanel.a(WorldScreen.q());
        }
    }
}
