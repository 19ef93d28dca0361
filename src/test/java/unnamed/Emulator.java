/*
 * Shared harness for all the test classes here. start() brings up a StandInServer on a free
 * loopback port and the midlet in MicroEmulator's headless mode once per JVM, and every later test
 * reuses both, so screen state left by one test is what the next one sees. Key presses and direct
 * calls into game objects both hold the NetworkSender instance's lock, so they never run in the
 * middle of the game loop's work. Server traffic is checked through serverLog(), which holds the
 * text the server prints for each message it receives, and waitFor polls such conditions.
 * connect() and choose() call start() themselves, so a test may begin with any of them.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

import main.GameCanvas;
import main.GameMidlet;
import server.StandInServer;

/** Starts the stand-in server and the game in the headless emulator once, and drives the keys. */
final class Emulator {
    static final int LEFT_SOFT = -6, RIGHT_SOFT = -7;
    /**
     * Receives everything the server prints and is never cleared, so a test that needs only its
     * own traffic reads the log's length first and searches from there.
     */
    private static final ByteArrayOutputStream log = new ByteArrayOutputStream();
    /**
     * Non-null once start() has run, so the synchronized check makes every later call return at
     * once.
     */
    private static StandInServer server;

    static synchronized void start() throws Exception {
        if (server != null) return;
        // Port 0 lets the system pick a free port, which port() then reports; the log stream
        // flushes on each println, so serverLog() sees a line as soon as the server writes it.
        server = new StandInServer(0, "stubs/world.txt", new PrintStream(log, true, "UTF-8"));
        new Thread(server).start();
        // Set before the midlet is launched below, with the port actually bound.
        System.setProperty("game.server", "localhost:" + server.port());
        org.microemu.app.Headless.main(new String[] { "--appclassloader", "system", "main.GameMidlet" });
        // Returns only once the start screen is current, or fails after 10 s.
        waitFor("the start screen", () -> GameCanvas.current instanceof StartScreen);
    }

    /** Starts everything and connects, unless already on the world screen. */
    static void connect() throws Exception {
        start();
        // On any other screen, such as a farm or menu left by an earlier test, nothing is done and
        // callers go on from where things stand.
        if (GameCanvas.current instanceof StartScreen) {
            press(LEFT_SOFT);
            // Besides the screen, this waits for the profile and at least one avatar, which
            // StandInServer sends as messages 1 and 2 as soon as it accepts the connection.
            waitFor("the world screen", () -> GameCanvas.current == WorldScreen.getInstance() && GameMidlet.profile != null && WorldScreen.getInstance().avatars.size() > 0);
        }
    }

    /** Presses a key between two ticks and waits for the loop to take it. */
    static void press(int keyCode) throws InterruptedException {
        synchronized (NetworkSender.getInstance()) {
            GameCanvas.instance.keyPressed(keyCode);
        }
        // The 150 ms sleep runs outside the lock and gives the loop time to act on the key before
        // the next step; nothing checks that it did.
        Thread.sleep(150);
    }

    /** Opens the screen's menu and selects the item with the text, as the keys would. */
    static void choose(String text) throws Exception {
        connect();
        // An open menu is closed first with the right soft key, so the left soft key below opens
        // the menu afresh.
        if (PopupMenu.getInstance().open) press(RIGHT_SOFT);
        press(LEFT_SOFT);
        pick(text);
    }

    /** Selects the item with the text in the open menu. */
    static void pick(String text) throws Exception {
        // A one-element array, because the lambda cannot assign to a local; it also stops the loop
        // at the first item whose text starts with the given text, so a prefix such as "Mua #101"
        // is enough.
        boolean[] found = new boolean[1];
        onLoop(() -> {
            for (int i = 0; i < PopupMenu.getInstance().items.size() && !found[0]; i++) {
                found[0] = ((MenuItem) PopupMenu.getInstance().items.elementAt(i)).text.startsWith(text);
                // Moves the menu to item i under the loop's lock; the 5 key below is pressed
                // outside the lock, so the loop handles it as an ordinary key.
                if (found[0]) PopupMenu.getInstance().show(PopupMenu.getInstance().items, i);
            }
        });
        // Fails before any key is sent, so a missing item leaves the menu open.
        if (!found[0]) throw new AssertionError("no menu item " + text);
        pressDigit(5);
    }

    /** What the phone shows over the canvas: the text of an alert, else the screen's title. */
    static String shown() {
        Displayable d = Display.getDisplay(GameMidlet.instance).getCurrent();
        // An Alert's string wins over any title; otherwise the current displayable's title is
        // returned, which may be null.
        return d instanceof Alert ? ((Alert) d).getString() : d.getTitle();
    }

    static void pressDigit(int digit) throws InterruptedException {
        // MIDP digit key codes run upward from KEY_NUM0, so pressDigit(5) sends KEY_NUM5.
        press(Canvas.KEY_NUM0 + digit);
    }

    /** Runs code on the game loop's side of its lock, as the loop would. */
    static void onLoop(Runnable code) {
        synchronized (NetworkSender.getInstance()) {
            code.run();
        }
    }

    /** Whether the server got the command with the match header and the payload. */
    static boolean received(int command, String payload) throws Exception {
        // Builds the line format StandInServer logs, "cmd N [b1 b2 ...]", with MatchHeader's room
        // and table as the first two bytes; with both at 0, received(56, "1") looks for "cmd 56 [0
        // 0 1]". It searches the whole log, so a matching line from an earlier test also counts.
        return serverLog().contains("cmd " + command + " [" + MatchHeader.room + " " + MatchHeader.table + " " + payload + "]");
    }

    static String serverLog() throws Exception {
        return log.toString("UTF-8");
    }

    interface Condition {
        boolean holds() throws Exception;
    }

    static void waitFor(String what, Condition condition) throws Exception {
        // Polls every 20 ms for up to 10 s. The condition is tested before the deadline, so it
        // passes if it holds on the last try, and any exception it throws ends the wait at once.
        for (long end = System.currentTimeMillis() + 10000; !condition.holds(); Thread.sleep(20)) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
        }
    }
}
