package unnamed;

import javax.microedition.lcdui.Graphics;

/** A screen the canvas shows. */
public abstract class Screen extends EventHandler {
    public SoftCommand leftCommand, rightCommand;
    /** The mode it was shown in (ScreenManager). */
    public int mode;

    public void updateLayout() {
    }

    public void handleInput() {
    }

    public void update() {
    }

    public abstract void paint(Graphics g);
}
