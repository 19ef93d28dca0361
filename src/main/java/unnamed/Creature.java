package unnamed;

import javax.microedition.lcdui.Graphics;

/** A farm creature: walks from its spot (am, an) toward p, drawn at u, v_2 lifted by n as frame o of item m. */
public abstract class Creature {
    /** t its kind, z the row of cells it picks from, x the steps of its animation, f its facing. */
    public int t, z, x = 1, f, at, u, v_2, am, an, ao, ap, aq;
    public byte m, o, n, ar, ai;
    public Point p;

    protected Creature(int speed, byte itemId) {
        aq = speed;
        m = itemId;
    }

    /** Steps toward p; once there, heads for a free cell, else anywhere in the field. */
    public void a() {
        ai = (byte) ((ai + 1) % x);
        int dx = p.a - am, dy = p.b - an;
        if (dx == 0 && dy == 0 || a(dx == 0 ? 0 : dx / MathUtil.abs(dx), dy == 0 ? 0 : dy / MathUtil.abs(dy))) {
            ar = 0;
            FarmCell cell = i();
            if (cell != null) a(new Point(cell.u, cell.v_2));
            else c();
            return;
        }
        am += ao;
        an += ap;
        if (ao != 0) f = ao > 0 ? 2 : 1;
        u = am;
        v_2 = an;
    }

    public void a(Graphics g) {
        ImageEntry image = ImageBank.get((short) GameAssets.c(m).h);
        if (image.id == -1) return;
        int size = image.image.getHeight();
        g.drawRegion(image.image, o * size, 0, size, size, 0, u * FarmScale.w, (v_2 + n) * FarmScale.w, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /** Places it in the field. */
    public abstract void b();

    /** Picks a new target. */
    public abstract void c();

    /** Picks a target near the point. */
    public abstract void a(Point target);

    /** Sets the step toward dx, dy; true when it may not go there. */
    public abstract boolean a(int dx, int dy);

    /** A free cell to head for, or null. */
    public abstract FarmCell i();
}
