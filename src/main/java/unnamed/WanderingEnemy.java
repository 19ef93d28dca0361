package unnamed;

import javax.microedition.lcdui.Graphics;

public final class WanderingEnemy extends Creature
{

    public static int initialLives;
    private Point flashEffect = new Point(-10, 0, MathUtil.random(8));
    private byte flashTimer = 0;

    public WanderingEnemy(int speed, byte itemId)
    {
        super(speed, itemId);
        kind = 0;
        cellRow = 1;
        stepCount = 7;
    }

    public final void update()
    {
        if(flashEffect.counter == 6 || flashEffect.x == -10)
        {
            flashEffect.x = drawX + (facing != 2 || at != 0 ? -3 : 3);
            flashEffect.y = drawY + 2;
        }
        flashEffect.counter += 1;
        if(flashEffect.counter > 17 * (3 - facing) || flashTimer > 0)
            flashEffect.counter = 0;
        frame = GameAssets.itemGraphics(itemId).frames[state][animationStep];
        if(MathUtil.random(100) == 2 && flashTimer <= 0 && state == 0)
            flashTimer = 8;
        if(flashTimer > 0)
        {
            frame = (byte)(2 - flashTimer / 3 + 2);
            flashTimer -= 1;
            lift = flashTimer;
            if(lift >= 4)
                lift = (byte)(4 - flashTimer % 4);
            lift += 5;
            lift = (byte)-lift;
        } else
        {
            lift = 0;
        }
        super.update();
    }

    public final void paint(Graphics g)
    {
        super.paint(g);
        if(flashEffect.counter < 16)
        {
            g.setColor(FarmColors.colors[FarmField.rippleColor]);
            g.drawRoundRect((flashEffect.x - flashEffect.counter / 2) * UiMetrics.scale, (flashEffect.y - flashEffect.counter / 4) * UiMetrics.scale, flashEffect.counter * UiMetrics.scale, (flashEffect.counter / 2) * UiMetrics.scale, flashEffect.counter * UiMetrics.scale, flashEffect.counter * UiMetrics.scale);
        }
    }

    public final void place()
    {
        target = new Point();
        Point point = target;
        int i = FarmScreen.origin.x + MathUtil.random(FarmScreen.columns - 1) * 24;
        point.x = i;
        posX = i;
        drawX = i;
        Point point1 = target;
        i = 12 + FarmScreen.origin.y + MathUtil.random(2) * 24;
        point1.y = i;
        posY = i;
        drawY = i;
        // builds a position text that is never used
        new StringBuffer("777777777777777777777: ").append(drawX).append("   ").append(drawY);
    }

    public final void pickTarget()
    {
        target = new Point(30 + FarmScreen.origin.x + MathUtil.random(FarmScreen.columns - 2) * 24, 12 + FarmScreen.origin.y + MathUtil.random(2) * 24);
    }

    public final void pickTargetNear(Point point)
    {
        target = new Point(point.x - 10 + MathUtil.random(20), point.y - 10 + MathUtil.random(20));
    }

    public final boolean setStep(int dx, int dy) {
        if (state == -1) {
            stepX = 0;
            stepY = 0;
            return true;
        }
        if (state != 0 && state != 1) {
            stepX = 0;
            stepY = 0;
            return true;
        }
        state = 1;
        if (FarmField.isBlocked(posX + dx, posY + dy)) {
            stepX = 0;
            stepY = 0;
            return true;
        }
        if (dx != 0) {
            if (dx > 0) stepX = speed;
            else        stepX = -speed;
        }
        if (dy != 0) {
            if (dy > 0) stepY = speed;
            else        stepY = -speed;
        }
        return false;
    }

    public final FarmCell freeCell()
    {
        FarmCell entry;
        if(FarmField.isBlocked((entry = (FarmCell)FarmScreen.cellRows[cellRow].elementAt(MathUtil.random(FarmScreen.cellRows[cellRow].size()))).x, entry.y) || entry.item != 0)
            return null;
        return entry;
    }

    static
    {
        initialLives = 5;
    }
}
