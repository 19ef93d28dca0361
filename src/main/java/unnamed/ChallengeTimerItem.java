package unnamed;

import javax.microedition.lcdui.Graphics;

final class ChallengeTimerItem extends dc
{

    ChallengeTimerItem(String s, gb parent)
    {
        super(s, 2, parent);
    }

    public final void a(Graphics g, int i, int j)
    {
        QuestData data = bk.b(cw.af);
        jj item = cw.c(data.itemId);
        bk.a(g, item.b, main.a.x.d / 2, la.o / 2 - 30, 3);
        main.a.M.drawString(g, data.label, main.a.x.d / 2, la.o / 2 - 30 + 5 + bk.a(item.b).c / 2 + gb.ar + 2, 2);
        String s = "";
        int k = cw.ae / 3600;
        GameFont font = main.a.L;
        if(k > 0)
            s = (new StringBuffer()).append(k).append(":").toString();
        int l;
        if((l = (cw.ae - k * 3600) / 60) > 0 || k > 0)
            s = (new StringBuffer()).append(s).append(l).append(":").toString();
        int i1 = cw.ae - k * 3600 - l * 60;
        s = (new StringBuffer()).append(s).append(i1).toString();
        if(cw.ae == 0)
        {
            s = d.eL;
            font = main.a.M;
        }
        font.drawString(g, s, main.a.x.d / 2, la.o / 2 - 30 + 5 + bk.a(item.b).c / 2, 2);
    }
}
