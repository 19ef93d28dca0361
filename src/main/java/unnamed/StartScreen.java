package unnamed;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The start screen: its one command connects to the server. */
public final class StartScreen extends Screen {
    public StartScreen() {
        leftCommand = new SoftCommand("Kết nối", 1);
    }

    public void handleEvent(int id, int type) {
        try {
            Connection.instance.open();
        } catch (Exception e) {
            main.Common.showMessage("Không kết nối được " + Connection.server());
        }
    }

    public void paint(Graphics g) {
        GameCanvas.largeFont.drawString(g, "Kết nối máy chủ", GameCanvas.centerX, GameCanvas.centerY - 20, 2);
        GameCanvas.smallFont.drawString(g, Connection.server(), GameCanvas.centerX, GameCanvas.centerY + 10, 2);
    }
}
