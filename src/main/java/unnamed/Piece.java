package unnamed;

/** A gem on the board, a flying effect or a score popup. */
public final class Piece {
    public int posX, posY, targetX, targetY, vx, vy, data, mode, kind, life, value, turnRate;
    public short color;
    public boolean falling, marked;

    public Piece() {
    }

    public Piece(int x, int y) {
        posX = targetX = x;
        posY = targetY = y;
    }

    public Piece(int x, int y, byte color) {
        this(x, y);
        this.color = color;
    }
}
