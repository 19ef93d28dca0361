/*
 * Menu entry for a quest reward. It draws the reward item's icon and, in info mode, a row of the
 * required cards or items with their amounts, joined by plus signs. On focus it lists the label,
 * points, price and a swap hint in the InfoPanel. Painting shifts by the InfoScroll offset and
 * widens the clip for the row, then undoes both before returning.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardRewardItem extends MenuItem
{

    private final QuestData reward;
    private final int mode;

    CardRewardItem(String text, MenuAction action, QuestData reward, int mode)
    {
        super(text, action);
        this.reward = reward;
        this.mode = mode;
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        ImageBank.draw(g, FarmScreen.findShopItem(reward.itemId).icon, x + InfoPanel.cellSize / 2, y + InfoPanel.cellSize / 2, 3);
        // Shifting down by the scroll offset makes the need row move with the panel; the translate
        // at the end undoes it.
        g.translate(0, InfoScroll.offset);
        g.setClip(0, 0, InfoPanel.iconsWidth, InfoPanel.height);
        if(mode == InfoPanel.infoMode)
            for(int k = 0; k < reward.needs.length; k++)
            {
            	Card card;
                // Ids below 50 are cards with frame sets, ids from 50 to 99 use item graphics, and
                // ids of 100 or more use shop item icons; every branch looks the card up the same
                // way.
                if(reward.needs[k] < 50)
                {
                    card = FarmScreen.findCard(reward.needs[k]);
                    GameAssets.cardFrames(reward.needs[k]).draw(g, 7, (InfoPanel.iconsWidth / 2 - (reward.needs.length * 30 * UiMetrics.scale) / 2) + k * 30 * UiMetrics.scale + 15 * (UiMetrics.scale - 1), InfoPanel.cellSize * 2 + 25 * UiMetrics.scale + UiMetrics.padding * 4 + 10 * (UiMetrics.scale - 1), 3);
                } else
                if(reward.needs[k] < 100)
                {
                    card = FarmScreen.findCard(reward.needs[k]);
                    ImageBank.draw(g, GameAssets.itemGraphics(reward.needs[k]).imageId, (InfoPanel.iconsWidth / 2 - (reward.needs.length * 30 * UiMetrics.scale) / 2) + k * 30 * UiMetrics.scale + 15 * (UiMetrics.scale - 1), InfoPanel.cellSize * 2 + 25 * UiMetrics.scale + UiMetrics.padding * 4 + 10 * (UiMetrics.scale - 1), 3);
                } else
                {
                    card = FarmScreen.findCard(reward.needs[k]);
                    ImageBank.draw(g, FarmScreen.findShopItem(reward.needs[k]).icon, (InfoPanel.iconsWidth / 2 - (reward.needs.length * 30 * UiMetrics.scale) / 2) + k * 30 * UiMetrics.scale + 15 * (UiMetrics.scale - 1), InfoPanel.cellSize * 2 + 25 * UiMetrics.scale + UiMetrics.padding * 4 + 10 * (UiMetrics.scale - 1), 3);
                }
                GameFont font = main.GameCanvas.smallFont;
                // The amount is drawn in the warning font when the card is not found or fewer are
                // held than required.
                if(card == null || card.count < reward.amounts[k])
                    font = main.Common.warningFont;
                font.drawString(g, String.valueOf(reward.amounts[k]), (-1 + (InfoPanel.iconsWidth / 2 - (reward.needs.length * 30 * UiMetrics.scale) / 2) + k * 30 * UiMetrics.scale) + 15 * (UiMetrics.scale - 1), InfoPanel.cellSize * 2 + 25 * UiMetrics.scale + UiMetrics.padding * 4 + 8 * UiMetrics.scale + 10 * (UiMetrics.scale - 1), 2);
                // A plus sign follows every need except the last, placed half a slot to the right.
                if(k != reward.needs.length - 1)
                    main.GameCanvas.smallFont.drawString(g, "+", (InfoPanel.iconsWidth / 2 - (reward.needs.length * 30 * UiMetrics.scale) / 2) + k * 30 * UiMetrics.scale + 15 * UiMetrics.scale + 15 * (UiMetrics.scale - 1), InfoPanel.cellSize * 2 + 25 * UiMetrics.scale + UiMetrics.padding * 4 + 10 * (UiMetrics.scale - 1), 2);
            }

        // This sets a clip covering the visible rows minus the panel scroll, instead of restoring
        // the clip that was in place on entry.
        g.setClip(0, 0, InfoPanel.iconsWidth, InfoPanel.rows * InfoPanel.cellSize - InfoPanel.scroll);
        g.translate(0, -InfoScroll.offset);
    }

    public final void onFocus()
    {
        if(mode == InfoPanel.infoMode)
        {
            InfoPanel.clear();
            InfoPanel.add(reward.label);
            InfoPanel.add(FarmTexts.points + reward.points + "p");
            ShopItem item = FarmScreen.findShopItem(reward.itemId);
            // The shop price is shown if it is positive, otherwise otherPrice if that is positive;
            // when neither is positive, no price line is added.
            if(item.price > 0)
                InfoPanel.add(FarmTexts.price + main.Common.formatNumber(item.price) + FarmTexts.xu);
            else
            if(item.otherPrice > 0)
                InfoPanel.add(FarmTexts.price + main.Common.formatNumber(item.otherPrice) + FarmTexts.xu);
            InfoPanel.add(FarmTexts.chooseToSwap);
        }
    }
}
