/*
 * Menu entry that shows a card or item icon. When it gains focus in info mode, it fills the
 * InfoPanel with the card's name, count, total value and hint.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardMenuItem extends MenuItem
{

    private int kind;
    private Card card;

    public CardMenuItem(String text, MenuAction action, int kind, Card card)
    {
        super(text, action);
        this.kind = kind;
        this.card = card;
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        // Ids below 50 are drawn from card frame sets and all others from item graphics; both are
        // shifted by half a cell so they sit centred in the cell.
        if(card.id < 50)
        {
            GameAssets.cardFrames(card.id).draw(g, 7, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
        } else
        {
            ImageBank.draw(g, GameAssets.itemGraphics(card.id).imageId, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
        }
    }

    public final void onFocus()
    {
        if(kind == InfoPanel.infoMode)
        {
            InfoPanel.clear();
            InfoPanel.add(card.name);
            InfoPanel.add(FarmTexts.count + card.count);
            // The value is the first price times the count; for example, a price of 20 with a
            // count of 3 gives 60.
            InfoPanel.add(FarmTexts.value + main.Common.formatNumber(card.prices[0] * card.count) + FarmTexts.xu);
            InfoPanel.add(WorldScreen.cardHint());
        }
    }
}
