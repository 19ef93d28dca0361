package unnamed;

import javax.microedition.lcdui.Graphics;

/** A screen the canvas shows. */
public abstract class c extends gb {
    public SoftCommand leftCommand, rightCommand;
    /** The mode it was shown in (eg). */
    public int mode;

    public void updateLayout() {
    }

    public void handleInput() {
    }

    public void update() {
    }

    public abstract void paint(Graphics g);
}
