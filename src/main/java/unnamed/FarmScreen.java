/*
 * Runs the farm as a single shared screen. The field is a grid of 24-pixel cells starting at
 * origin, held in cellRows as one Vector per row, columns wide. Cards, shop items and creatures
 * are filled in elsewhere and read here. Menu events build PopupMenu lists whose actions send
 * requests through NetworkSender. update moves the creatures and counts the challenge down once
 * per wall-clock second.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The farm: its field of cells, the items in them, its creatures, cards, shop, quests and challenge. */
public final class FarmScreen extends Screen {
    public static final FarmScreen instance = new FarmScreen();
    /** The field's corner, its columns and its cells by row. */
    public static final Point origin = new Point(24, 30);
    public static int columns;
    public static Vector[] cellRows = new Vector[0];
    /** The card used last. */
    public static Card lastCard = new Card();
    /** The challenge: its quest, the seconds left and what resuming it sends. */
    public static short challengeQuest;
    public static int challengeSeconds, challengeValue;
    static final Vector cards = new Vector(), shop = new Vector(), creatures = new Vector();
    static String message = "";
    private long second;

    private FarmScreen() {
        // Command ids 1 and 3 match the main-menu and back-to-world cases of handleEvent.
        leftCommand = new SoftCommand("Menu", 1);
        rightCommand = new SoftCommand("Về", 3);
    }

    /** Opened (mode 2), it asks the server for the farm's contents. */
    public void updateLayout() {
        // handleEvent sets mode 2, so after any event each later layout change asks the server
        // again.
        if (mode == 2) NetworkSender.getInstance().requestFarm();
    }

    public static ShopItem findShopItem(short id) {
        // A linear search that returns null when no shop item has the id.
        for (int i = 0; i < shop.size(); i++) {
            if (((ShopItem) shop.elementAt(i)).id == id) return (ShopItem) shop.elementAt(i);
        }
        return null;
    }

    public static Card findCard(short id) {
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.elementAt(i)).id == id) return (Card) cards.elementAt(i);
        }
        return null;
    }

    /** Uses n of the card. */
    public static void useCard(Card card, int n) {
        // The card id goes in the first of five ints, the other four are -1, and the count
        // follows. The local count drops at once, without waiting for the server.
        NetworkSender.getInstance().sendFiveIntsWithCount(new int[] { card.id, -1, -1, -1, -1 }, n);
        card.count -= n;
        lastCard = card;
    }

    /** Asks the server for an action (1 resume the challenge, 3 buy) on a value. */
    public static void sendAction(FarmScreen farm, byte action, int value) {
        // The action and the value are each sent as one byte.
        NetworkSender.getInstance().sendCommand65Bytes(action, (byte) value);
    }

    /** Hands in a quest. */
    public static void handInQuest(FarmScreen farm, QuestData quest) {
        // The quest is sent as its index in the quest table, which is -1 for a quest not in it.
        NetworkSender.getInstance().sendByteValue(GameAssets.quests.indexOf(quest));
    }

    static FarmCell cell(int slot) {
        // Slots count across rows: with 5 columns, slot 7 is row 1, column 2.
        return (FarmCell) cellRows[slot / columns].elementAt(slot % columns);
    }

    public void handleEvent(int id, int value) {
        // Every event sets mode 2.
        mode = 2;
        Vector items = new Vector();
        // Event 1 builds the main menu: cards, quests, the challenge, the shop, the card store,
        // messages and logout.
        if (id == 1) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = (Card) cards.elementAt(i);
                items.addElement(new CardMenuItem(card.name, new CardAction(card), InfoPanel.infoMode, card));
            }
            for (int i = 0; i < GameAssets.quests.size(); i++) {
                QuestData quest = (QuestData) GameAssets.quests.elementAt(i);
                items.addElement(new CardRewardItem(quest.label, new ApplyAction(this, quest), quest, InfoPanel.infoMode));
            }
            items.addElement(new ChallengeTimerItem("Thử thách", this));
            // Finds the first empty cell in row order. When every cell is full, slot ends up equal
            // to the cell count, and every buy item gets a NoOpAction instead of a purchase.
            int slot = 0;
            while (slot < columns * cellRows.length && cell(slot).item != 0) slot++;
            for (int i = 0; i < shop.size(); i++) {
                ShopItem item = (ShopItem) shop.elementAt(i);
                MenuAction buy = slot < columns * cellRows.length ? (MenuAction) new BuyItemAction(this, item, slot) : new NoOpAction();
                // The price is shown grouped: 15000 reads "15.000 xu".
                items.addElement(new MenuItem("Mua #" + item.id + ": " + main.Common.formatNumber(item.price) + FarmTexts.xu, buy));
            }
            items.addElement(new CardCountIconItem("Kho thẻ"));
            items.addElement(new MenuItem("Tin nhắn", new ShowMessageAction((byte) 1)));
            items.addElement(new LogoutMenuItem("Đăng xuất"));
        } else if (id == 2) {
            new ResumeAction(this).run();
        } else if (id == 3) {
            GameCanvas.show(WorldScreen.getInstance());
        } else if (id == 13) {
            // Event 13 lists every card with its count, and each item carries the card's index.
            for (int i = 0; i < cards.size(); i++) {
                Card card = (Card) cards.elementAt(i);
                items.addElement(new CardIconItem(card.name + " x" + card.count, i, card));
            }
        } else if (id == 7) {
            // value is used as an index into cards, so it must be below cards.size().
            Card card = (Card) cards.elementAt(value);
            items.addElement(new CardTypeIconItem("Làm giống", value, card));
            items.addElement(new MenuItem("Làm quà", new StoreValueAction((byte) 1, card)));
        } else if (id == 5) {
            new StoreValueAction((byte) 2, (Card) cards.elementAt(value)).run();
        } else if (id == 11) {
            WorldScreen.logout();
        }
        // A menu opens only for events that added items.
        if (!items.isEmpty()) PopupMenu.getInstance().show(items, 0);
    }

    public void update() {
        for (int i = 0; i < creatures.size(); i++) ((Creature) creatures.elementAt(i)).update();
        long now = System.currentTimeMillis();
        // The countdown runs only while seconds are left. second marks the last decrement, so at
        // most one second is taken per update: after a 2500 ms gap only one drops.
        if (challengeSeconds > 0 && now - second >= 1000) {
            challengeSeconds--;
            second = now;
        }
    }

    public void paint(Graphics g) {
        g.setColor(FarmColors.colors[1]);
        g.fillRect(origin.x, origin.y, columns * 24, cellRows.length * 24);
        g.setColor(FarmColors.colors[2]);
        for (int i = 0; i < columns * cellRows.length; i++) {
            FarmCell cell = cell(i);
            // The border is drawn around each cell's centre, 12 pixels to each side.
            g.drawRect(cell.x - 12, cell.y - 12, 24, 24);
            // An occupied cell draws the icon of the shop item with the same id.
            if (cell.item != 0) ImageBank.draw(g, findShopItem(cell.item).icon, cell.x, cell.y, 3);
        }
        for (int i = 0; i < creatures.size(); i++) ((Creature) creatures.elementAt(i)).paint(g);
        // Mode 1 shows the message centred, 40 pixels below the middle.
        if (mode == 1) GameCanvas.dialogFont.drawString(g, message, GameCanvas.centerX, GameCanvas.centerY + 40, 2);
    }
}
