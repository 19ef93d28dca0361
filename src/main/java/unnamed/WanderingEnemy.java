/*
 * Creature that wanders the farm grid, drawing a small expanding ripple near itself and now and
 * then making a short hop. update advances the ripple and hop timers before handing over to
 * Creature.update. place and pickTarget choose random grid positions 24 units apart, measured from
 * FarmScreen.origin. setStep turns a direction into a per-tick step unless the creature is busy or
 * the destination is blocked.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

public final class WanderingEnemy extends Creature
{

    public static int initialLives = 5;
    /**
     * A ripple x of -10 marks it as not yet placed, so the first update moves it to the creature.
     */
    private Point ripple = new Point(-10, 0, MathUtil.random(8));
    private byte jumpTimer = 0;

    public WanderingEnemy(int speed, byte itemId)
    {
        super(speed, itemId);
        kind = 0;
        cellRow = 1;
        stepCount = 7;
    }

    public final void update()
    {
        // The ripple is re-anchored when its counter reaches 6 or when it was never placed; the x
        // offset is +3 only when facing is 2 and at is 0, and -3 otherwise.
        if(ripple.counter == 6 || ripple.x == -10)
        {
            ripple.x = drawX + (facing != 2 || at != 0 ? -3 : 3);
            ripple.y = drawY + 2;
        }
        ripple.counter += 1;
        // The counter wraps once it passes 17*(3-facing), for example 51 for facing 0 and 17 for
        // facing 2, and it stays at 0 throughout a hop.
        if(ripple.counter > 17 * (3 - facing) || jumpTimer > 0)
            ripple.counter = 0;
        frame = GameAssets.itemGraphics(itemId).frames[state][animationStep];
        // A hop starts when a random draw of 100 returns 2, but only while idle in state 0 and not
        // already hopping.
        if(MathUtil.random(100) == 2 && jumpTimer <= 0 && state == 0)
            jumpTimer = 8;
        if(jumpTimer > 0)
        {
            // Over an 8-tick hop, the frame is 2 for timers 8 to 6, 3 for timers 5 to 3 and 4 for
            // timers 2 and 1. The lift runs -6, -7, -8, -9, -8, -7, -6, -5, then returns to 0 on
            // the next update.
            frame = (byte)(2 - jumpTimer / 3 + 2);
            jumpTimer -= 1;
            lift = jumpTimer;
            if(lift >= 4)
                lift = (byte)(4 - jumpTimer % 4);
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
        // The ripple is drawn only while the counter is below 16. It is a rounded rectangle as
        // wide as the counter and half as tall, centred on the ripple point and scaled by
        // UiMetrics.scale.
        if(ripple.counter < 16)
        {
            g.setColor(FarmColors.colors[FarmField.rippleColor]);
            g.drawRoundRect((ripple.x - ripple.counter / 2) * UiMetrics.scale, (ripple.y - ripple.counter / 4) * UiMetrics.scale, ripple.counter * UiMetrics.scale, (ripple.counter / 2) * UiMetrics.scale, ripple.counter * UiMetrics.scale, ripple.counter * UiMetrics.scale);
        }
    }

    public final void place()
    {
        target = new Point();
        // The column comes from random(columns - 1) and the row from random(2), each times 24,
        // plus 12 below the origin. Position, draw position and target are set equal, so the
        // creature starts at rest.
        target.x = posX = drawX = FarmScreen.origin.x + MathUtil.random(FarmScreen.columns - 1) * 24;
        target.y = posY = drawY = 12 + FarmScreen.origin.y + MathUtil.random(2) * 24;
    }

    public final void pickTarget()
    {
        // New targets lie 30 units further right than placement positions and use random(columns -
        // 2) for the column.
        target = new Point(30 + FarmScreen.origin.x + MathUtil.random(FarmScreen.columns - 2) * 24, 12 + FarmScreen.origin.y + MathUtil.random(2) * 24);
    }

    public final void pickTargetNear(Point point)
    {
        // The target is offset from the point by random(20) minus 10 on each axis.
        target = new Point(point.x - 10 + MathUtil.random(20), point.y - 10 + MathUtil.random(20));
    }

    /**
     * Returns true with no step set when the state is neither 0 nor 1 (including -1) or the
     * destination is blocked; a blocked destination still leaves state 1. Otherwise it sets state
     * 1, gives each non-zero axis a signed speed step and returns false. An axis with zero delta
     * keeps its previous step value.
     */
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

    /**
     * Picks one random cell from this creature's row list, row 1 here, and returns it only if it
     * is unblocked and holds no item; otherwise it returns null without retrying.
     */
    public final FarmCell freeCell()
    {
        FarmCell entry = (FarmCell)FarmScreen.cellRows[cellRow].elementAt(MathUtil.random(FarmScreen.cellRows[cellRow].size()));
        if(FarmField.isBlocked(entry.x, entry.y) || entry.item != 0)
            return null;
        return entry;
    }
}
