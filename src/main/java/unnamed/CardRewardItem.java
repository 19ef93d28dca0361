package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardRewardItem extends MenuItem
{

    private final QuestData reward;
    private final int mode;

    CardRewardItem(String s, MenuAction action, QuestData reward, int mode)
    {
        super(s, action);
        this.reward = reward;
        this.mode = mode;
    }

    public final void a(Graphics g, int i, int j)
    {
        GameAssets.a(g, FarmScreen.c(reward.itemId).b, i + InfoPanel.p / 2, j + InfoPanel.p / 2, 3);
        g.translate(0, InfoScroll.i);
        g.setClip(0, 0, 5 * InfoPanel.p, InfoPanel.o);
        if(mode == InfoPanel.v)
            for(int k = 0; k < reward.needs.length; k++)
            {
            	Card card;
                if(reward.needs[k] < 50)
                {
                    card = FarmScreen.g(reward.needs[k]);
                    GameAssets.b((int)reward.needs[k]).a(g, 7, (InfoPanel.n / 2 - (reward.needs.length * 30 * EventHandler.ai) / 2) + k * 30 * EventHandler.ai + 15 * (EventHandler.ai - 1), InfoPanel.p * 2 + 25 * EventHandler.ai + EventHandler.ao * 4 + 10 * (EventHandler.ai - 1), 3);
                } else
                if(reward.needs[k] < 100)
                {
                    card = FarmScreen.g(reward.needs[k]);
                    ImageDrawer.a(g, GameAssets.c(reward.needs[k]).h, (InfoPanel.n / 2 - (reward.needs.length * 30 * EventHandler.ai) / 2) + k * 30 * EventHandler.ai + 15 * (EventHandler.ai - 1), InfoPanel.p * 2 + 25 * EventHandler.ai + EventHandler.ao * 4 + 10 * (EventHandler.ai - 1), 3);
                } else
                {
                    card = FarmScreen.f(reward.needs[k]);
                    GameAssets.a(g, FarmScreen.c(reward.needs[k]).b, (InfoPanel.n / 2 - (reward.needs.length * 30 * EventHandler.ai) / 2) + k * 30 * EventHandler.ai + 15 * (EventHandler.ai - 1), InfoPanel.p * 2 + 25 * EventHandler.ai + EventHandler.ao * 4 + 10 * (EventHandler.ai - 1), 3);
                }
                GameFont font = main.Common.M;
                if(card == null || card.e < reward.amounts[k])
                    font = main.Common.L;
                font.drawString(g, (new StringBuffer()).append(reward.amounts[k]).toString(), (-1 + (InfoPanel.n / 2 - (reward.needs.length * 30 * EventHandler.ai) / 2) + k * 30 * EventHandler.ai) + 15 * (EventHandler.ai - 1), InfoPanel.p * 2 + 25 * EventHandler.ai + EventHandler.ao * 4 + 8 * EventHandler.ai + 10 * (EventHandler.ai - 1), 2);
                if(k != reward.needs.length - 1)
                    main.Common.M.drawString(g, "+", (InfoPanel.n / 2 - (reward.needs.length * 30 * EventHandler.ai) / 2) + k * 30 * EventHandler.ai + 15 * EventHandler.ai + 15 * (EventHandler.ai - 1), InfoPanel.p * 2 + 25 * EventHandler.ai + EventHandler.ao * 4 + 10 * (EventHandler.ai - 1), 2);
            }

        g.setClip(0, 0, 5 * InfoPanel.p, InfoPanel.q * InfoPanel.p - InfoPanel.x);
        g.translate(0, -InfoScroll.i);
    }

    public final void a()
    {
        if(mode == InfoPanel.v)
        {
            InfoPanel.o();
            InfoPanel.a(reward.label);
            InfoPanel.a((new StringBuffer()).append(FarmTexts.eM).append(reward.points).append("p").toString());
            ShopItem item;
            if((item = FarmScreen.c(reward.itemId)).g > 0)
                InfoPanel.a((new StringBuffer()).append(FarmTexts.eJ).append(main.Common.b(item.g)).append(FarmTexts.S).toString());
            else
            if(item.h > 0)
                InfoPanel.a((new StringBuffer()).append(FarmTexts.eJ).append(main.Common.b(item.h)).append(FarmTexts.S).toString());
            InfoPanel.a(FarmTexts.eK);
        }
    }
}
