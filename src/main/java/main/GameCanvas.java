/*
 * Runs the game on one thread. Each 50 ms pass dispatches server messages, sends key presses to
 * whichever is on top (the message dialog, the popup menu or the current screen), updates
 * everything and then repaints. Key and pointer callbacks only set static flags, which the loop
 * reads and clears once per pass, so each press is seen in exactly one pass. The loop holds the
 * NetworkSender lock while it changes game state, and the auto-send threads take the same lock.
 * The screen size lives in statics that every screen's layout reads.
 */
package main;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;

import unnamed.GameFont;
import unnamed.MessageDialog;
import unnamed.MessageHandler;
import unnamed.NetworkSender;
import unnamed.Overlay;
import unnamed.SoftCommand;
import unnamed.Screen;
import unnamed.PopupMenu;

/** The game's canvas: runs the loop that updates and paints the current screen. */
public final class GameCanvas extends Canvas implements Runnable {
    public static GameCanvas instance;
    public static Screen current;
    /**
     * layoutMode is 1 when the screen is wider than tall and 0 otherwise. tick counts loop passes.
     */
    public static int screenWidth, screenHeight, viewHeight, softKeyHeight, layoutMode, tick, centerX, centerY;
    public static boolean pointerPressed, pointerReleased, pointerDragged;
    public static int pointerX, pointerY;
    private static int pressX, pressY;
    public static final GameFont smallFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_PLAIN, 0xFFFFFF);
    public static final GameFont largeFont = new GameFont(Font.SIZE_LARGE, Font.STYLE_BOLD, 0xFFE040);
    public static final GameFont dialogFont = new GameFont(Font.SIZE_MEDIUM, Font.STYLE_PLAIN, 0xFFFFFF);
    /** Keys pressed since the last tick: digits 0-9, 10 the left and 11 the right soft key. */
    private static final boolean[] pressed = new boolean[12];

    /**
     * Sets itself as the shared instance and computes the screen sizes at once, so the statics are
     * valid before the first screen is shown.
     */
    GameCanvas() {
        instance = this;
        setFullScreenMode(true);
        sizeChanged(getWidth(), getHeight());
    }

    protected void sizeChanged(int w, int h) {
        screenWidth = w;
        screenHeight = viewHeight = h;
        centerX = w / 2;
        centerY = h / 2;
        layoutMode = w > h ? 1 : 0;
        softKeyHeight = smallFont.getHeight() + 4;
        // The current screen is re-laid out on a size change. It is still null during the
        // constructor's call, before the first show.
        if (current != null) current.updateLayout();
    }

    /** Makes the screen the current one. */
    public static void show(Screen screen) {
        current = screen;
        screen.updateLayout();
    }

    public void run() {
        while (true) {
            // Holding this lock keeps the auto-send threads from writing to the connection while
            // messages are dispatched and screens change state.
            synchronized (NetworkSender.getInstance()) {
                MessageHandler.dispatch();
                Screen screen = current;
                MessageDialog dialog = MessageDialog.getInstance();
                // An open dialog takes all input, and only its left command reacts, to the left
                // soft key or to 5/fire. An open popup menu comes next. The screen gets keys only
                // when neither is open.
                if (dialog.leftCommand != null) {
                    if (isKeyPressed(10) || isKeyPressed(5)) dialog.leftCommand.select();
                } else if (PopupMenu.getInstance().open) {
                    PopupMenu.getInstance().handleInput();
                } else {
                    if (isKeyPressed(10) || isKeyPressed(5)) select(screen.leftCommand);
                    else if (isKeyPressed(11)) select(screen.rightCommand);
                    screen.handleInput();
                }
                // Reads current again instead of the local screen, because handling input may have
                // switched screens during this pass.
                current.update();
                Overlay.getInstance().update();
                // Flags are cleared only after the update, so each press counts once. A press that
                // arrives between passes waits for the next one. pointerDragged is not cleared
                // here; it lasts until the release.
                for (int i = 0; i < pressed.length; i++) pressed[i] = false;
                pointerPressed = pointerReleased = false;
            }
            // Painting runs outside the lock. serviceRepaints blocks until paint returns, so there
            // is one frame per pass, and with the 50 ms sleep that gives at most about 20 passes a
            // second.
            repaint();
            serviceRepaints();
            tick++;
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
            }
        }
    }

    private static void select(SoftCommand command) {
        if (command != null) command.select();
    }

    /**
     * Paints back to front: background, screen, popup menu, dialog, overlay, then the soft key
     * labels. Each later layer replaces the labels, so an open dialog shows its own left command
     * and no right one. resetGraphics between layers undoes any translate or clip a layer left
     * behind.
     */
    protected void paint(Graphics g) {
        resetGraphics(g);
        g.setColor(0x102030);
        g.fillRect(0, 0, screenWidth, screenHeight);
        if (current == null) return;
        current.paint(g);
        resetGraphics(g);
        SoftCommand left = current.leftCommand, right = current.rightCommand;
        if (PopupMenu.getInstance().open) {
            PopupMenu.getInstance().paint(g);
            left = PopupMenu.selectCommand;
            right = PopupMenu.closeCommand;
        }
        resetGraphics(g);
        MessageDialog dialog = MessageDialog.getInstance();
        if (dialog.leftCommand != null) {
            dialog.paint(g);
            left = dialog.leftCommand;
            right = null;
        }
        resetGraphics(g);
        Overlay.getInstance().paint(g);
        // Both labels sit in a strip softKeyHeight tall at the bottom. The left label is anchored
        // left at x 2, the right one anchored right at width minus 2.
        if (left != null) smallFont.drawString(g, left.text, 2, screenHeight - softKeyHeight + 2, 0);
        if (right != null) smallFont.drawString(g, right.text, screenWidth - 2, screenHeight - softKeyHeight + 2, 1);
    }

    public static void resetGraphics(Graphics g) {
        // Translating by the negative of the current translation brings the origin back to 0,0.
        g.translate(-g.getTranslateX(), -g.getTranslateY());
        g.setClip(0, 0, screenWidth, screenHeight);
    }

    public static void requestRepaint() {
        instance.repaint();
    }

    /** Shows a text at x, y after delay ticks, for a second; style 1 takes the large font. */
    public static void showMessage(String text, int x, int y, int style, int delay) {
        // Any style other than 1 uses the small font.
        Overlay.getInstance().add(text, x, y, style == 1 ? largeFont : smallFont, delay);
    }

    public static boolean isKeyPressed(int key) {
        return pressed[key];
    }

    public void keyPressed(int keyCode) {
        // Digit keys fill slots 0-9, and the codes -6/-21 and -7/-22 count as the left and right
        // soft keys. Other keys fall back to game actions, mapped onto the keypad cross (2 up, 4
        // left, 6 right, 8 down, 5 fire), so screens only ever test digits.
        if (keyCode >= KEY_NUM0 && keyCode <= KEY_NUM9) {
            pressed[keyCode - KEY_NUM0] = true;
        } else if (keyCode == -6 || keyCode == -21) {
            pressed[10] = true;
        } else if (keyCode == -7 || keyCode == -22) {
            pressed[11] = true;
        } else {
            switch (getGameAction(keyCode)) {
                case UP: pressed[2] = true; break;
                case LEFT: pressed[4] = true; break;
                case RIGHT: pressed[6] = true; break;
                case DOWN: pressed[8] = true; break;
                case FIRE: pressed[5] = true; break;
            }
        }
    }

    public void pointerPressed(int x, int y) {
        // The press position is kept apart from the moving pointer, so dragX and dragY measure
        // from the press.
        pressX = pointerX = x;
        pressY = pointerY = y;
        pointerPressed = true;
    }

    public void pointerDragged(int x, int y) {
        pointerX = x;
        pointerY = y;
        pointerDragged = true;
    }

    public void pointerReleased(int x, int y) {
        // A release does not move pointerX/pointerY, so they keep the last press or drag position.
        pointerReleased = true;
        pointerDragged = false;
    }

    public static boolean isPointerIn(int x, int y, int w, int h) {
        // The rectangle is half-open: with x 10 and w 20, pointer x 10 to 29 counts as inside and
        // 30 does not.
        return pointerX >= x && pointerX < x + w && pointerY >= y && pointerY < y + h;
    }

    /** How far the pointer was dragged to the left since the press. */
    public static int dragX() {
        // The result is positive when the pointer moved left: pressed at 100 and now at 70 gives
        // 30.
        return pressX - pointerX;
    }

    /** How far the pointer was dragged up since the press. */
    public static int dragY() {
        return pressY - pointerY;
    }
}
