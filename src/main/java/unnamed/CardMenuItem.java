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

    public final void paintIcon(Graphics g, int i, int j)
    {
        if(card.id < 50)
        {
            GameAssets.cardFrames((int)card.id).draw(g, 7, i + InfoPanel.cellSize / 2, j + InfoPanel.cellSize / 2, 3);
            return;
        } else
        {
            ImageBank.draw(g, GameAssets.itemGraphics(card.id).imageId, i + InfoPanel.cellSize / 2, j + InfoPanel.cellSize / 2, 3);
            return;
        }
    }

    public final void onFocus()
    {
        if(kind == InfoPanel.infoMode)
        {
            InfoPanel.clear();
            InfoPanel.add(card.name);
            InfoPanel.add((new StringBuffer()).append(FarmTexts.count).append(card.count).toString());
            InfoPanel.add((new StringBuffer()).append(FarmTexts.value).append(main.Common.formatNumber(card.prices[0] * card.count)).append(FarmTexts.xu).toString());
            InfoPanel.add(WorldScreen.cardHint());
        }
    }
}
