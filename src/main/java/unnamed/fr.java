package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The menu shown over the screen: a list of items and, under it, the focused item's info panel. */
public final class fr {
    private static fr instance;
    public static final SoftCommand selectCommand = new SoftCommand(Texts.select, 0), closeCommand = new SoftCommand("Đóng", 0);
    public boolean open;
    Vector items;
    private int focus;

    public static fr a() {
        if (instance == null) instance = new fr();
        return instance;
    }

    /** Opens the menu on the items with the focus on one of them. */
    public void a(Vector items, int focus) {
        this.items = items;
        open = true;
        setFocus(focus);
    }

    private void setFocus(int focus) {
        this.focus = focus;
        la.o();
        ((dc) items.elementAt(focus)).a();
    }

    public void handleInput() {
        if (GameCanvas.isKeyPressed(2) && focus > 0) {
            setFocus(focus - 1);
        } else if (GameCanvas.isKeyPressed(8) && focus < items.size() - 1) {
            setFocus(focus + 1);
        } else if (GameCanvas.isKeyPressed(10) || GameCanvas.isKeyPressed(5)) {
            open = false;
            ((dc) items.elementAt(focus)).select();
        } else if (GameCanvas.isKeyPressed(11)) {
            open = false;
        }
    }

    public void paint(Graphics g) {
        int width = GameCanvas.screenWidth, top = GameCanvas.screenHeight - GameCanvas.softKeyHeight - la.o;
        int rows = (top - 2 * gb.ao) / gb.ar, first = Math.max(0, focus - rows + 1);
        g.setColor(0x203850);
        g.fillRect(0, 0, width, top);
        for (int i = first; i < items.size() && i < first + rows; i++) {
            int y = gb.ao + (i - first) * gb.ar;
            if (i == focus) {
                g.setColor(0x4070A0);
                g.fillRect(0, y, width, gb.ar);
            }
            main.a.M.drawString(g, ((dc) items.elementAt(i)).text, gb.ao, y + 1, 0);
        }
        g.setColor(0x101828);
        g.fillRect(0, top, width, la.o);
        g.translate(0, top);
        for (int i = 0; i < la.lines.size(); i++) {
            main.a.M.drawString(g, (String) la.lines.elementAt(i), la.p + 2 * gb.ao, i * gb.ar, 0);
        }
        ((dc) items.elementAt(focus)).a(g, gb.ao, 0);
    }
}
