package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/** The world screen: the avatars around the player; the left soft key opens the main menu. */
public final class WorldScreen extends Screen {
    private static WorldScreen instance;
    /** The selected avatar. */
    public static Avatar selectedAvatar;
    Vector avatars = new Vector();
    private int selected = -1;

    public static WorldScreen getInstance() {
        if (instance == null) instance = new WorldScreen();
        return instance;
    }

    private WorldScreen() {
        leftCommand = new SoftCommand("Menu", 1);
    }

    public void handleInput() {
        if (GameCanvas.isKeyPressed(2) && selected > 0) select(selected - 1);
        if (GameCanvas.isKeyPressed(8) && selected < avatars.size() - 1) select(selected + 1);
    }

    private void select(int index) {
        selected = index;
        selectedAvatar = (Avatar) avatars.elementAt(index);
    }

    void setAvatars(Vector list) {
        avatars = list;
        selected = -1;
        selectedAvatar = null;
    }

    public void handleEvent(int id, int type) {
        if (id == 1) {
            Vector items = new Vector();
            MenuBuilder.fillMenu(items, this);
            items.addElement(new MenuItem("Cấp độ", 19, this));
            items.addElement(new MenuItem("Đấu ngọc", 30, this));
            items.addElement(new MenuItem("Nông trại", new OpenWindowAction(FarmScreen.instance)));
            boolean soundOn = (SoundSettings.getInstance().flags & 1) != 0;
            items.addElement(new MenuItem(soundOn ? "Tắt âm thanh" : "Bật âm thanh", new SwitchSoundAction(soundOn ? (byte) 1 : (byte) 0)));
            String server = Connection.server();
            items.addElement(new MenuItem("Trang chủ", new OpenUrlAction("http://" + server.substring(0, server.indexOf(':')) + "/")));
            PopupMenu.getInstance().show(items, 0);
        } else if (id == 30) {
            NetworkSender.getInstance().sendJoinMatch();
        } else if (id >= 10 && id <= 19) {
            MenuBuilder.handleMenuAction(id);
        }
    }

    public void paint(Graphics g) {
        GameCanvas.largeFont.drawString(g, GameMidlet.localPlayer.getName() + " - cấp " + GameMidlet.profile.level, GameCanvas.centerX, 4, 2);
        for (int i = 0; i < avatars.size(); i++) {
            int y = 30 + i * UiMetrics.lineHeight;
            if (i == selected) {
                g.setColor(0x4070A0);
                g.fillRect(0, y, GameCanvas.screenWidth, UiMetrics.lineHeight);
            }
            GameCanvas.smallFont.drawString(g, ((Avatar) avatars.elementAt(i)).name, UiMetrics.padding, y + 1, 0);
        }
    }

    /** The line under a card's info. */
    public static String cardHint() {
        return "Chọn để dùng thẻ";
    }

    /** Logs out: stops the auto loops, closes the connection and shows the start screen. */
    public static void logout() {
        KissList.on = PemList.on = AutoChat.on = false;
        Connection.instance.close();
        getInstance().setAvatars(new Vector());
        GameCanvas.show(new StartScreen());
    }
}
