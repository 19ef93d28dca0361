package unnamed;

import javax.microedition.lcdui.Graphics;

final class CardRewardItem extends dc
{

    private final QuestData reward;
    private final int mode;

    CardRewardItem(String s, z action, QuestData reward, int mode)
    {
        super(s, action);
        this.reward = reward;
        this.mode = mode;
    }

    public final void a(Graphics g, int i, int j)
    {
        bk.a(g, cw.c(reward.itemId).b, i + la.p / 2, j + la.p / 2, 3);
        g.translate(0, jl.i);
        g.setClip(0, 0, 5 * la.p, la.o);
        if(mode == la.v)
            for(int k = 0; k < reward.needs.length; k++)
            {
            	cq card;
                if(reward.needs[k] < 50)
                {
                    card = cw.g(reward.needs[k]);
                    bk.b((int)reward.needs[k]).a(g, 7, (la.n / 2 - (reward.needs.length * 30 * gb.ai) / 2) + k * 30 * gb.ai + 15 * (gb.ai - 1), la.p * 2 + 25 * gb.ai + gb.ao * 4 + 10 * (gb.ai - 1), 3);
                } else
                if(reward.needs[k] < 100)
                {
                    card = cw.g(reward.needs[k]);
                    hf.a(g, bk.c(reward.needs[k]).h, (la.n / 2 - (reward.needs.length * 30 * gb.ai) / 2) + k * 30 * gb.ai + 15 * (gb.ai - 1), la.p * 2 + 25 * gb.ai + gb.ao * 4 + 10 * (gb.ai - 1), 3);
                } else
                {
                    card = cw.f(reward.needs[k]);
                    bk.a(g, cw.c(reward.needs[k]).b, (la.n / 2 - (reward.needs.length * 30 * gb.ai) / 2) + k * 30 * gb.ai + 15 * (gb.ai - 1), la.p * 2 + 25 * gb.ai + gb.ao * 4 + 10 * (gb.ai - 1), 3);
                }
                GameFont font = main.a.M;
                if(card == null || card.e < reward.amounts[k])
                    font = main.a.L;
                font.drawString(g, (new StringBuffer()).append(reward.amounts[k]).toString(), (-1 + (la.n / 2 - (reward.needs.length * 30 * gb.ai) / 2) + k * 30 * gb.ai) + 15 * (gb.ai - 1), la.p * 2 + 25 * gb.ai + gb.ao * 4 + 8 * gb.ai + 10 * (gb.ai - 1), 2);
                if(k != reward.needs.length - 1)
                    main.a.M.drawString(g, "+", (la.n / 2 - (reward.needs.length * 30 * gb.ai) / 2) + k * 30 * gb.ai + 15 * gb.ai + 15 * (gb.ai - 1), la.p * 2 + 25 * gb.ai + gb.ao * 4 + 10 * (gb.ai - 1), 2);
            }

        g.setClip(0, 0, 5 * la.p, la.q * la.p - la.x);
        g.translate(0, -jl.i);
    }

    public final void a()
    {
        if(mode == la.v)
        {
            la.o();
            la.a(reward.label);
            la.a((new StringBuffer()).append(d.eM).append(reward.points).append("p").toString());
            jj item;
            if((item = cw.c(reward.itemId)).g > 0)
                la.a((new StringBuffer()).append(d.eJ).append(main.a.b(item.g)).append(d.S).toString());
            else
            if(item.h > 0)
                la.a((new StringBuffer()).append(d.eJ).append(main.a.b(item.h)).append(d.S).toString());
            la.a(d.eK);
        }
    }
}
