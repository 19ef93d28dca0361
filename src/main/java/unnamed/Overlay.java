package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

/** Texts shown for a moment over the screen. */
public final class Overlay {
    private static Overlay instance;
    private final Vector messages = new Vector();

    private static final class Message {
        String text;
        GameFont font;
        int x, y, delay, life = 20;
    }

    public static Overlay getInstance() {
        if (instance == null) instance = new Overlay();
        return instance;
    }

    /** Shows the text at x, y (centred) after delay ticks. */
    public void add(String text, int x, int y, GameFont font, int delay) {
        Message message = new Message();
        message.text = text;
        message.font = font;
        message.x = x;
        message.y = y;
        message.delay = delay;
        messages.addElement(message);
    }

    public void clear() {
        messages.removeAllElements();
    }

    public void update() {
        for (int i = messages.size() - 1; i >= 0; i--) {
            Message message = (Message) messages.elementAt(i);
            if (message.delay > 0) message.delay--;
            else if (--message.life <= 0) messages.removeElementAt(i);
        }
    }

    public void paint(Graphics g) {
        for (int i = 0; i < messages.size(); i++) {
            Message message = (Message) messages.elementAt(i);
            if (message.delay == 0) message.font.drawString(g, message.text, message.x, message.y - (20 - message.life), 2);
        }
    }
}
