/*
 * Base for farm creatures, which FarmScreen updates and paints on each pass. Subclasses set the
 * field rules: where to place the creature, how to pick targets, whether a step is refused and
 * which free cell to head for. update moves by whole steps toward the target. paint cuts one
 * square frame out of the item's strip image.
 */
package unnamed;

import javax.microedition.lcdui.Graphics;

/** A farm creature: walks from its spot toward the target, drawn at drawX, drawY lifted by lift as a frame of its item. */
public abstract class Creature {
    /** cellRow is the row of cells it picks from, stepCount the steps of its animation. */
    public int kind, cellRow, stepCount = 1, facing, at, drawX, drawY, posX, posY, stepX, stepY, speed;
    public byte itemId, frame, lift, state, animationStep;
    public Point target;

    protected Creature(int speed, byte itemId) {
        this.speed = speed;
        this.itemId = itemId;
    }

    /**
     * Steps toward the target; once within a step of it, heads for a free cell, else anywhere in
     * the field. Steps go on diagonally, so a target can lie off its path by one.
     */
    public void update() {
        // Cycles through 0 to stepCount minus 1. The default stepCount of 1 keeps it at 0.
        animationStep = (byte) ((animationStep + 1) % stepCount);
        int dx = target.x - posX, dy = target.y - posY;
        // Each axis asks for -1, 0 or 1: dx -30 and dy 5 ask for (-1, 1). Arriving within speed on
        // both axes, or setStep refusing the step, ends the walk and picks a new target, with
        // state reset to 0.
        if (MathUtil.abs(dx) <= speed && MathUtil.abs(dy) <= speed || setStep(dx == 0 ? 0 : dx / MathUtil.abs(dx), dy == 0 ? 0 : dy / MathUtil.abs(dy))) {
            state = 0;
            FarmCell cell = freeCell();
            if (cell != null) pickTargetNear(new Point(cell.x, cell.y));
            else pickTarget();
            return;
        }
        posX += stepX;
        posY += stepY;
        // Facing changes only on horizontal movement, 2 for right and 1 for left. Vertical steps
        // keep the last facing.
        if (stepX != 0) facing = stepX > 0 ? 2 : 1;
        drawX = posX;
        drawY = posY;
    }

    public void paint(Graphics g) {
        ImageEntry image = ImageBank.get((short) GameAssets.itemGraphics(itemId).imageId);
        // An id of -1 marks an image that isn't there, so nothing is drawn.
        if (image.id == -1) return;
        // Frames are squares as wide as the image is tall, laid side by side, so frame 2 of a
        // 16-pixel strip starts at x 32. Positions are scaled by UiMetrics.scale and anchored
        // bottom-centre, with lift added to drawY first.
        int size = image.image.getHeight();
        g.drawRegion(image.image, frame * size, 0, size, size, 0, drawX * UiMetrics.scale, (drawY + lift) * UiMetrics.scale, Graphics.HCENTER | Graphics.BOTTOM);
    }

    /** Places it in the field. */
    public abstract void place();

    /** Picks a new target. */
    public abstract void pickTarget();

    /** Picks a target near the point. */
    public abstract void pickTargetNear(Point point);

    /** Sets the step toward dx, dy; true when it may not go there. */
    public abstract boolean setStep(int dx, int dy);

    /** A free cell to head for, or null. */
    public abstract FarmCell freeCell();
}
