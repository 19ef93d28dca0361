package unnamed;

import javax.microedition.lcdui.Graphics;

final class ChallengeTimerItem extends MenuItem
{

    ChallengeTimerItem(String s, EventHandler parent)
    {
        super(s, 2, parent);
    }

    public final void a(Graphics g, int i, int j)
    {
        QuestData data = GameAssets.b(FarmScreen.af);
        ShopItem item = FarmScreen.c(data.itemId);
        GameAssets.a(g, item.b, main.Common.x.d / 2, InfoPanel.o / 2 - 30, 3);
        main.Common.M.drawString(g, data.label, main.Common.x.d / 2, InfoPanel.o / 2 - 30 + 5 + GameAssets.a(item.b).c / 2 + EventHandler.ar + 2, 2);
        String s = "";
        int k = FarmScreen.ae / 3600;
        GameFont font = main.Common.L;
        if(k > 0)
            s = (new StringBuffer()).append(k).append(":").toString();
        int l;
        if((l = (FarmScreen.ae - k * 3600) / 60) > 0 || k > 0)
            s = (new StringBuffer()).append(s).append(l).append(":").toString();
        int i1 = FarmScreen.ae - k * 3600 - l * 60;
        s = (new StringBuffer()).append(s).append(i1).toString();
        if(FarmScreen.ae == 0)
        {
            s = FarmTexts.eL;
            font = main.Common.M;
        }
        font.drawString(g, s, main.Common.x.d / 2, InfoPanel.o / 2 - 30 + 5 + GameAssets.a(item.b).c / 2, 2);
    }
}
