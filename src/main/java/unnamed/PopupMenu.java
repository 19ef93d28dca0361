package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The menu shown over the screen: a list of items and, under it, the focused item's info panel. */
public final class PopupMenu {
    private static PopupMenu instance;
    public static final SoftCommand selectCommand = new SoftCommand(Texts.select, 0), closeCommand = new SoftCommand("Đóng", 0);
    public boolean open;
    Vector items;
    private int focus;

    public static PopupMenu getInstance() {
        if (instance == null) instance = new PopupMenu();
        return instance;
    }

    /** Opens the menu on the items with the focus on one of them. */
    public void show(Vector items, int focus) {
        this.items = items;
        open = true;
        setFocus(focus);
    }

    private void setFocus(int focus) {
        this.focus = focus;
        InfoPanel.clear();
        ((MenuItem) items.elementAt(focus)).onFocus();
    }

    public void handleInput() {
        if (GameCanvas.isKeyPressed(2) && focus > 0) {
            setFocus(focus - 1);
        } else if (GameCanvas.isKeyPressed(8) && focus < items.size() - 1) {
            setFocus(focus + 1);
        } else if (GameCanvas.isKeyPressed(10) || GameCanvas.isKeyPressed(5)) {
            open = false;
            ((MenuItem) items.elementAt(focus)).select();
        } else if (GameCanvas.isKeyPressed(11)) {
            open = false;
        }
    }

    public void paint(Graphics g) {
        int width = GameCanvas.screenWidth, top = GameCanvas.screenHeight - GameCanvas.softKeyHeight - InfoPanel.height;
        int rows = (top - 2 * UiMetrics.padding) / UiMetrics.lineHeight, first = Math.max(0, focus - rows + 1);
        g.setColor(0x203850);
        g.fillRect(0, 0, width, top);
        for (int i = first; i < items.size() && i < first + rows; i++) {
            int y = UiMetrics.padding + (i - first) * UiMetrics.lineHeight;
            if (i == focus) {
                g.setColor(0x4070A0);
                g.fillRect(0, y, width, UiMetrics.lineHeight);
            }
            GameCanvas.smallFont.drawString(g, ((MenuItem) items.elementAt(i)).text, UiMetrics.padding, y + 1, 0);
        }
        g.setColor(0x101828);
        g.fillRect(0, top, width, InfoPanel.height);
        g.translate(0, top);
        for (int i = 0; i < InfoPanel.lines.size(); i++) {
            GameCanvas.smallFont.drawString(g, (String) InfoPanel.lines.elementAt(i), InfoPanel.cellSize + 2 * UiMetrics.padding, i * UiMetrics.lineHeight, 0);
        }
        ((MenuItem) items.elementAt(focus)).paintIcon(g, UiMetrics.padding, 0);
    }
}
