package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.junit.Test;

import main.GameCanvas;

public class FarmTest {
    /** Records what is drawn: each text with its colour, and the images. */
    static final class Recorder extends Graphics {
        final Vector texts = new Vector(), images = new Vector();
        int color;

        public void setColor(int color) {
            this.color = color;
        }

        public void drawString(String s, int x, int y, int anchor) {
            texts.addElement(s + "#" + Integer.toHexString(color));
        }

        public void drawImage(Image image, int x, int y, int anchor) {
            images.addElement(image);
        }

        public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
            images.addElement(image);
        }

        public void setFont(javax.microedition.lcdui.Font font) {
        }

        public void translate(int x, int y) {
        }

        public void setClip(int x, int y, int w, int h) {
        }
    }

    private static void openFarm() throws Exception {
        Emulator.connect();
        if (PopupMenu.a().open) Emulator.press(Emulator.RIGHT_SOFT);
        if (GameCanvas.current == FarmScreen.b) Emulator.press(Emulator.RIGHT_SOFT);
        FarmScreen.message = null;
        Emulator.choose("Nông trại");
        Emulator.waitFor("the farm", () -> GameCanvas.current == FarmScreen.b && FarmScreen.message != null);
    }

    @Test
    public void farmShowsItsFieldItemsAndWanderingCreatureAndCountsDown() throws Exception {
        openFarm();
        assertEquals(4, FarmScreen.u.length);
        assertEquals(101, FarmScreen.cell(2).b);
        Creature creature = (Creature) FarmScreen.creatures.elementAt(0);
        int x = creature.u, y = creature.v_2, seconds = FarmScreen.ae;
        for (int i = 0; i < 40; i++, Thread.sleep(50)) assertFalse(FarmField.b(creature.u, creature.v_2));
        assertTrue(creature.u != x || creature.v_2 != y);
        Emulator.waitFor("the clock", () -> FarmScreen.ae < seconds);
    }

    @Test
    public void farmMenuUsesCardsHandsInQuestsBuysStoresAndResumes() throws Exception {
        openFarm();
        Card card = FarmScreen.g((short) 3);
        Emulator.choose("Hạt lúa");
        assertEquals(3, card.e);
        Emulator.choose("Đổi giếng");
        Emulator.choose("Thử thách");
        Emulator.choose("Mua #101");
        Emulator.choose("Mua #60");
        Emulator.waitFor("the sends", () -> Emulator.received(68, "1 3") && Emulator.received(56, "1")
                && Emulator.received(65, "1 1") && Emulator.received(65, "3 101") && Emulator.received(65, "3 60"));
        assertEquals(101, FarmScreen.cell(0).b);
        assertEquals(2, FarmScreen.creatures.size());
        Recorder g = new Recorder();
        new CardCountIconItem("").a(g, 0, 0);
        assertTrue(g.images.contains(ImageBank.get((short) 64).image));
        Emulator.choose("Kho thẻ");
        Emulator.pick("Hạt lúa");
        Emulator.pick("Làm giống");
        assertEquals(3, SeedChoice.A);
        Emulator.choose("Kho thẻ");
        Emulator.pick("Hạt ngô");
        Emulator.pick("Làm quà");
        assertEquals(7, GiftChoice.t);
        Emulator.choose("Tin nhắn");
        assertEquals(1, FarmScreen.b.mode);
        Emulator.choose("Đăng xuất");
        assertTrue(GameCanvas.current instanceof StartScreen);
    }

    @Test
    public void questNeedsShortOfTheOwnedCountsAreRed() throws Exception {
        openFarm();
        Recorder enough = new Recorder(), short_ = new Recorder();
        new CardRewardItem("", null, GameAssets.b((short) 0), InfoPanel.v).a(enough, 0, 0);
        new CardRewardItem("", null, GameAssets.b((short) 1), InfoPanel.v).a(short_, 0, 0);
        assertTrue(enough.texts.contains("2#ffffff") && enough.texts.contains("1#ffffff"));
        assertTrue(short_.texts.contains("5#ff3030") && short_.texts.contains("2#ff3030"));
    }

    @Test
    public void challengeTimerShowsHoursMinutesSecondsThenTimeUp() throws Exception {
        openFarm();
        Recorder running = new Recorder(), over = new Recorder();
        FarmScreen.ae = 3725;
        new ChallengeTimerItem("", FarmScreen.b).a(running, 0, 0);
        FarmScreen.ae = 0;
        new ChallengeTimerItem("", FarmScreen.b).a(over, 0, 0);
        assertTrue(running.texts.contains("1:2:5#ff3030"));
        assertTrue(over.texts.contains(FarmTexts.eL + "#ffffff"));
    }

    @Test
    public void creaturesKeepOffCellsWithItemsAndPickFreeCells() throws Exception {
        openFarm();
        WanderingEnemy creature = new WanderingEnemy(1, (byte) 60);
        FarmCell fence = FarmScreen.cell(2);
        creature.am = fence.u - 13;
        creature.an = fence.v_2;
        assertTrue(creature.a(1, 0));
        assertEquals(0, creature.ao);
        assertFalse(creature.a(-1, 0));
        assertEquals(-1, creature.ao);
        creature.z = 0;
        for (int i = 0; i < 50; i++) {
            FarmCell cell = creature.i();
            assertTrue(cell == null || cell.b == 0);
        }
        for (int i = 0; i < 8; i++) FarmScreen.cell(i).b = 101;
        assertNull(creature.i());
    }
}
