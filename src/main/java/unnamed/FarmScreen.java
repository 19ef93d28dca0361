package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;

/** The farm: its field of cells, the items in them, its creatures, cards, shop, quests and challenge. */
public final class FarmScreen extends Screen {
    public static final FarmScreen b = new FarmScreen();
    /** The field's corner, its columns and its cells by row. */
    public static final Point O = new Point(24, 30);
    public static int I;
    public static Vector[] u = new Vector[0];
    /** The card used last. */
    public static Card T = new Card();
    /** The challenge: its quest, the seconds left and what resuming it sends. */
    public static short af;
    public static int ae, R;
    static final Vector cards = new Vector(), shop = new Vector(), creatures = new Vector();
    static String message = "";
    private long second;

    private FarmScreen() {
        leftCommand = new SoftCommand("Menu", 1);
        rightCommand = new SoftCommand("Về", 3);
    }

    /** Opened (mode 2), it asks the server for the farm's contents. */
    public void updateLayout() {
        if (mode == 2) NetworkSender.getInstance().sendCommand53();
    }

    public static ShopItem c(short id) {
        for (int i = 0; i < shop.size(); i++) {
            if (((ShopItem) shop.elementAt(i)).a == id) return (ShopItem) shop.elementAt(i);
        }
        return null;
    }

    public static Card g(short id) {
        for (int i = 0; i < cards.size(); i++) {
            if (((Card) cards.elementAt(i)).a == id) return (Card) cards.elementAt(i);
        }
        return null;
    }

    public static Card f(short id) {
        return g(id);
    }

    /** Uses n of the card. */
    public static void a(Card card, int n) {
        NetworkSender.getInstance().sendFiveIntsWithCount(new int[] { card.a, -1, -1, -1, -1 }, n);
        card.e -= n;
        T = card;
    }

    /** Asks the server for an action (1 resume the challenge, 3 buy) on a value. */
    public static void a(FarmScreen farm, byte action, int value) {
        NetworkSender.getInstance().sendCommand65Bytes(action, (byte) value);
    }

    /** Hands in a quest. */
    public static void a(FarmScreen farm, QuestData quest) {
        NetworkSender.getInstance().sendByteValue(GameAssets.quests.indexOf(quest));
    }

    static FarmCell cell(int slot) {
        return (FarmCell) u[slot / I].elementAt(slot % I);
    }

    public void handleEvent(int id, int value) {
        mode = 2;
        Vector items = new Vector();
        if (id == 1) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = (Card) cards.elementAt(i);
                items.addElement(new CardMenuItem(card.f, new CardAction(card), InfoPanel.v, card));
            }
            for (int i = 0; i < GameAssets.quests.size(); i++) {
                QuestData quest = (QuestData) GameAssets.quests.elementAt(i);
                items.addElement(new CardRewardItem(quest.label, new ApplyAction(this, quest), quest, InfoPanel.v));
            }
            items.addElement(new ChallengeTimerItem("Thử thách", this));
            int slot = 0;
            while (slot < I * u.length && cell(slot).b != 0) slot++;
            for (int i = 0; i < shop.size(); i++) {
                ShopItem item = (ShopItem) shop.elementAt(i);
                MenuAction buy = slot < I * u.length ? (MenuAction) new BuyItemAction(this, item, slot) : new NoOpAction();
                items.addElement(new MenuItem("Mua #" + item.a + ": " + main.Common.b(item.g) + FarmTexts.S, buy));
            }
            items.addElement(new CardCountIconItem("Kho thẻ"));
            items.addElement(new MenuItem("Tin nhắn", new ShowMessageAction((byte) 1)));
            items.addElement(new LogoutMenuItem("Đăng xuất"));
        } else if (id == 2) {
            new ResumeAction(this).a();
        } else if (id == 3) {
            GameCanvas.show(WorldScreen.a());
        } else if (id == 13) {
            for (int i = 0; i < cards.size(); i++) {
                Card card = (Card) cards.elementAt(i);
                items.addElement(new CardIconItem(card.f + " x" + card.e, i, card));
            }
        } else if (id == 7) {
            Card card = (Card) cards.elementAt(value);
            items.addElement(new CardTypeIconItem("Làm giống", value, card));
            items.addElement(new MenuItem("Làm quà", new StoreValueAction((byte) 1, card)));
        } else if (id == 5) {
            new StoreValueAction((byte) 2, (Card) cards.elementAt(value)).a();
        } else if (id == 11) {
            WorldScreen.t();
        }
        if (!items.isEmpty()) PopupMenu.a().a(items, 0);
    }

    public void update() {
        for (int i = 0; i < creatures.size(); i++) ((Creature) creatures.elementAt(i)).a();
        long now = System.currentTimeMillis();
        if (ae > 0 && now - second >= 1000) {
            ae--;
            second = now;
        }
    }

    public void paint(Graphics g) {
        g.setColor(FarmColors.m[1]);
        g.fillRect(O.a, O.b, I * 24, u.length * 24);
        g.setColor(FarmColors.m[2]);
        for (int i = 0; i < I * u.length; i++) {
            FarmCell cell = cell(i);
            g.drawRect(cell.u - 12, cell.v_2 - 12, 24, 24);
            if (cell.b != 0) GameAssets.a(g, c(cell.b).b, cell.u, cell.v_2, 3);
        }
        for (int i = 0; i < creatures.size(); i++) ((Creature) creatures.elementAt(i)).a(g);
        if (mode == 1) GameCanvas.dialogFont.drawString(g, message, GameCanvas.centerX, GameCanvas.centerY + 40, 2);
    }
}
