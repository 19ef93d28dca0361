package unnamed;

import javax.microedition.lcdui.Graphics;

final class ChallengeTimerItem extends MenuItem
{

    ChallengeTimerItem(String s, EventHandler parent)
    {
        super(s, 2, parent);
    }

    public final void paintIcon(Graphics g, int i, int j)
    {
        QuestData data = GameAssets.quest(FarmScreen.challengeQuest);
        ShopItem item = FarmScreen.findShopItem(data.itemId);
        ImageBank.draw(g, item.icon, main.GameCanvas.screenWidth / 2, InfoPanel.height / 2 - 30, 3);
        main.Common.font.drawString(g, data.label, main.GameCanvas.screenWidth / 2, InfoPanel.height / 2 - 30 + 5 + GameAssets.icon(item.icon).height / 2 + UiMetrics.lineHeight + 2, 2);
        String s = "";
        int k = FarmScreen.challengeSeconds / 3600;
        GameFont font = main.Common.warningFont;
        if(k > 0)
            s = (new StringBuffer()).append(k).append(":").toString();
        int l;
        if((l = (FarmScreen.challengeSeconds - k * 3600) / 60) > 0 || k > 0)
            s = (new StringBuffer()).append(s).append(l).append(":").toString();
        int i1 = FarmScreen.challengeSeconds - k * 3600 - l * 60;
        s = (new StringBuffer()).append(s).append(i1).toString();
        if(FarmScreen.challengeSeconds == 0)
        {
            s = FarmTexts.timeUp;
            font = main.Common.font;
        }
        font.drawString(g, s, main.GameCanvas.screenWidth / 2, InfoPanel.height / 2 - 30 + 5 + GameAssets.icon(item.icon).height / 2, 2);
    }
}
