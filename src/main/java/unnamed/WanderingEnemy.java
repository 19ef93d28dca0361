package unnamed;

import javax.microedition.lcdui.Graphics;

public final class WanderingEnemy extends Creature
{

    public static int initialLives;
    private Point flashEffect = new Point(-10, 0, RandomNumbers.d(8));
    private byte flashTimer = 0;

    public WanderingEnemy(int td, byte itemId)
    {
        super(td, itemId);
        t = 0;
        z = 1;
        x = 7;
    }

    public final void a()
    {
        if(flashEffect.c == 6 || flashEffect.a == -10)
        {
            flashEffect.a = u + (f != 2 || at != 0 ? -3 : 3);
            flashEffect.b = v_2 + 2;
        }
        flashEffect.c += 1;
        if(flashEffect.c > 17 * (3 - f) || flashTimer > 0)
            flashEffect.c = 0;
        o = GameAssets.c(m).k[ar][ai];
        if(RandomNumbers.d(100) == 2 && flashTimer <= 0 && ar == 0)
            flashTimer = 8;
        if(flashTimer > 0)
        {
            o = (byte)(2 - flashTimer / 3 + 2);
            flashTimer -= 1;
            n = flashTimer;
            if(n >= 4)
                n = (byte)(4 - flashTimer % 4);
            n += 5;
            n = (byte)-n;
        } else
        {
            n = 0;
        }
        super.a();
    }

    public final void a(Graphics g)
    {
        super.a(g);
        if(flashEffect.c < 16)
        {
            g.setColor(FarmColors.m[FarmField.j]);
            g.drawRoundRect((flashEffect.a - flashEffect.c / 2) * FarmScale.w, (flashEffect.b - flashEffect.c / 4) * FarmScale.w, flashEffect.c * FarmScale.w, (flashEffect.c / 2) * FarmScale.w, flashEffect.c * FarmScale.w, flashEffect.c * FarmScale.w);
        }
    }

    public final void b()
    {
        p = new Point();
        Point point = p;
        int i = FarmScreen.O.a + RandomNumbers.d(FarmScreen.I - 1) * 24;
        point.a = i;
        am = i;
        u = i;
        Point point1 = p;
        i = 12 + FarmScreen.O.b + RandomNumbers.d(2) * 24;
        point1.b = i;
        an = i;
        v_2 = i;
        // builds a position text that is never used
        new StringBuffer("777777777777777777777: ").append(u).append("   ").append(v_2);
    }

    public final void c()
    {
        p = new Point(30 + FarmScreen.O.a + RandomNumbers.d(FarmScreen.I - 2) * 24, 12 + FarmScreen.O.b + RandomNumbers.d(2) * 24);
    }

    public final void a(Point target)
    {
        p = new Point(target.a - 10 + RandomNumbers.d(20), target.b - 10 + RandomNumbers.d(20));
    }

    public final boolean a(int dx, int dy) {
        if (ar == -1) {
            ao = 0;
            ap = 0;
            return true;
        }
        if (ar != 0 && ar != 1) {
            ao = 0;
            ap = 0;
            return true;
        }
        ar = 1;
        if (FarmField.b(am + dx, an + dy)) {
            ao = 0;
            ap = 0;
            return true;
        }
        if (dx != 0) {
            if (dx > 0) ao = aq;
            else        ao = -aq;
        }
        if (dy != 0) {
            if (dy > 0) ap = aq;
            else        ap = -aq;
        }
        return false;
    }

    public final FarmCell i()
    {
        FarmCell entry;
        if(FarmField.b((entry = (FarmCell)FarmScreen.u[z].elementAt(RandomNumbers.d(FarmScreen.u[z].size()))).u, entry.v_2) || entry.b != 0)
            return null;
        return entry;
    }

    static
    {
        initialLives = 5;
    }
}
