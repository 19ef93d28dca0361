/*
 * Base for match screens. It holds the seated players, whose turn it is and the turn deadline, and
 * leaves update and painting hooks to subclasses. Players walk on every update, and between
 * matches they turn back to their base side. The grid is painted once per frame: in the background
 * between matches and on the board layer during play. reset returns the screen to no turn, with
 * only the blank command.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/** A match screen: its players, whose turn it is, its commands and the turn's deadline. */
public class GameScreen extends Screen {
    public Vector players = new Vector();
    public int playerCount, turnPlayer = -1;
    public boolean inGame, roundActive;
    public long deadline, now;
    public PopupMenu activeMenu;
    /**
     * noCommand shows an empty label. closeCommand uses id -1, the only id handleEvent reacts to.
     */
    public final SoftCommand noCommand = new SoftCommand("", -2), closeCommand = new SoftCommand(Texts.ok, -1);

    /** The dialog's OK and the close command leave the match for the world screen. */
    public void handleEvent(int id, int type) {
        if (id == -1) {
            // Resets before switching, so the next visit starts with no turn and an empty overlay.
            reset();
            GameCanvas.show(WorldScreen.getInstance());
        }
    }

    public void update() {
        for (int i = 0; i < players.size(); i++) ((Player) players.elementAt(i)).walk();
    }

    /** Between matches the players turn back to their own side. */
    public void updateIdle() {
        for (int i = 0; i < players.size(); i++) {
            Player player = (Player) players.elementAt(i);
            player.facing = player.baseFacing;
        }
    }

    public void paint(Graphics g) {
    }

    public void paintBoard(Graphics g) {
        if (inGame) paintGrid(g);
    }

    /** The empty board between matches, and the players. */
    public void paintBackground(Graphics g) {
        if (!inGame) paintGrid(g);
        GameCanvas.resetGraphics(g);
        for (int i = 0; i < players.size(); i++) {
            Player player = (Player) players.elementAt(i);
            // The local player is drawn blue and the others orange. localPlayer must be set before
            // this paints.
            player.paint(g, player.id == GameMidlet.localPlayer.id ? 0x3080FF : 0xFF6030);
        }
    }

    public void paintGrid(Graphics g) {
    }

    public void reset() {
        clearTurn();
        // A turnPlayer of -1 means it is nobody's turn.
        turnPlayer = -1;
        leftCommand = noCommand;
        rightCommand = null;
        Overlay.getInstance().clear();
    }

    public void clearTurn() {
        deadline = 0;
        roundActive = false;
    }

    public Player findPlayer(int id) {
        for (int i = 0; i < players.size(); i++) {
            if (((Player) players.elementAt(i)).id == id) return (Player) players.elementAt(i);
        }
        return null;
    }
}
