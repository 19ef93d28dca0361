/*
 * Sends a chat line over and over on its own thread while on is set. Menu event 1 toggles it, and
 * event 2 opens a text box to edit the line; the box's OK stores the text and returns to the
 * canvas. Each send takes the NetworkSender lock, so it never interleaves with the game loop's
 * dispatch.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/** Auto chat: id 1 turns it on or off, id 2 lets the user type the text it sends every AutoPauses.chatPause ms. */
public final class AutoChat extends EventHandler implements Runnable, CommandListener {
    private static AutoChat instance;
    public static boolean on;
    static String text;

    public static AutoChat getInstance() {
        if (instance == null) instance = new AutoChat();
        return instance;
    }

    /** Gives the chat text its default when none is set. */
    public static void setDefaultText() {
        if (text == null) text = "Xin chào";
    }

    public void handleEvent(int id, int type) {
        if (id == 1) {
            // Switching on starts a new thread. Switching off only clears the flag, and the
            // running loop ends when it checks on after its sleep.
            on = !on;
            if (on) new Thread(this).start();
        } else if (id == 2) {
            // The box is prefilled with the current text, limited to 100 characters, and accepts
            // any input.
            TextBox box = new TextBox("Đặt nội dung", text, 100, TextField.ANY);
            box.addCommand(new Command("OK", Command.OK, 1));
            box.setCommandListener(this);
            Display.getDisplay(GameMidlet.instance).setCurrent(box);
        }
    }

    public void commandAction(Command command, Displayable box) {
        // OK is the only command added, so any command stores the typed text.
        text = ((TextBox) box).getString();
        Display.getDisplay(GameMidlet.instance).setCurrent(main.GameCanvas.instance);
    }

    public void run() {
        while (on) {
            synchronized (NetworkSender.getInstance()) {
                NetworkSender.getInstance().sendChat(text);
            }
            try {
                Thread.sleep(AutoPauses.chatPause);
            } catch (InterruptedException e) {
            }
        }
    }
}
