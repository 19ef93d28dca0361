package unnamed;

import javax.microedition.lcdui.Graphics;

/** A player: the local one, or one met in a match. Walks to targetX, targetY. */
public class Player extends Actor {
    public int id, posX, posY, targetX, targetY, facing, baseFacing, frameTimer, animation, action, state, stance;
    public int hp, maxHp, pendingHp, mana, maxMana, pendingMana, pendingDamage, attackCount, blinkTimer, attackPhase;
    public int height = 30;
    public boolean inBattle, specialReady;
    String name;

    public Player(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setAnimation(int animation) {
        this.animation = animation;
        frameTimer = 0;
    }

    /** Plays a short action (9 idle, 10 turn won, 20 hit) from its first frame. */
    public void playAction(int action) {
        this.action = action;
        frameTimer = 0;
    }

    public void setState(byte state) {
        this.state = state;
    }

    /** Walks up to the one standing at x, y. */
    public void moveTo(int x, int y) {
        targetX = x + (x < posX ? 30 : -30);
        targetY = y;
    }

    public void resetState() {
        attackPhase = pendingHp = pendingMana = pendingDamage = attackCount = blinkTimer = action = 0;
        inBattle = specialReady = false;
        targetX = posX;
        targetY = posY;
        facing = baseFacing;
    }

    /** Takes a step of at most 4 pixels toward the target. */
    void walk() {
        posX += Math.max(-4, Math.min(4, targetX - posX));
        posY += Math.max(-4, Math.min(4, targetY - posY));
        frameTimer++;
    }

    /** A plain figure: leaning forward while hit or attacking. */
    void paint(Graphics g, int color) {
        int lean = (action == 20 && frameTimer < 10) || attackPhase == -1 ? (facing == facingLeft ? -4 : 4) : 0;
        g.setColor(color);
        g.fillRoundRect(posX - 8 + lean, posY - height, 16, height - 12, 8, 8);
        g.fillArc(posX - 6 + lean, posY - height - 12, 12, 12, 0, 360);
    }
}
