package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The dialog over a screen; it shows while it has a left command. */
public final class MessageDialog {
    private static MessageDialog instance;
    public String title;
    public int titleWidth, width, height, x, y;
    public Vector lines;
    public SoftCommand leftCommand;

    public static MessageDialog getInstance() {
        if (instance == null) instance = new MessageDialog();
        return instance;
    }

    public void hide() {
        leftCommand = null;
    }

    public void paint(Graphics g) {
        g.setColor(DialogStyle.background);
        g.fillRect(x, y, width, height);
        g.setColor(DialogStyle.border);
        g.drawRect(x, y, width, height);
        GameCanvas.dialogFont.drawString(g, title, x + width / 2, y + UiMetrics.padding, 2);
        for (int i = 0; i < lines.size(); i++) {
            GameCanvas.dialogFont.drawString(g, (String) lines.elementAt(i), x + width / 2, y + UiMetrics.padding + 10 + i * UiMetrics.lineHeight, 2);
        }
    }
}
