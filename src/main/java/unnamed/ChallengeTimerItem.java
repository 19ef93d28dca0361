/*
 * Menu entry that paints the current challenge quest: its reward item icon centred near the middle
 * of the panel, the quest label below the icon, and the remaining challenge time between them.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

final class ChallengeTimerItem extends MenuItem
{

    ChallengeTimerItem(String text, EventHandler parent)
    {
        super(text, 2, parent);
    }

    public final void paintIcon(Graphics g, int x, int y)
    {
        QuestData quest = GameAssets.quest(FarmScreen.challengeQuest);
        ShopItem item = FarmScreen.findShopItem(quest.itemId);
        ImageBank.draw(g, item.icon, main.GameCanvas.screenWidth / 2, InfoPanel.height / 2 - 30, 3);
        main.GameCanvas.smallFont.drawString(g, quest.label, main.GameCanvas.screenWidth / 2, InfoPanel.height / 2 - 30 + 5 + GameAssets.icon(item.icon).height / 2 + UiMetrics.lineHeight + 2, 2);
        String text = "";
        // Leading zero parts are dropped and no part is zero-padded, so 3725 seconds shows as
        // 1:2:5, 125 as 2:5 and 45 as 45.
        int hours = FarmScreen.challengeSeconds / 3600;
        GameFont font = main.Common.warningFont;
        if(hours > 0)
            text = hours + ":";
        int minutes = (FarmScreen.challengeSeconds - hours * 3600) / 60;
        if(minutes > 0 || hours > 0)
            text = text + minutes + ":";
        int seconds = FarmScreen.challengeSeconds - hours * 3600 - minutes * 60;
        text = text + seconds;
        // At zero, the time-up text replaces the number and uses the normal small font instead of
        // the warning font.
        if(FarmScreen.challengeSeconds == 0)
        {
            text = FarmTexts.timeUp;
            font = main.GameCanvas.smallFont;
        }
        font.drawString(g, text, main.GameCanvas.screenWidth / 2, InfoPanel.height / 2 - 30 + 5 + GameAssets.icon(item.icon).height / 2, 2);
    }
}
