/*
 * JUnit tests of the farm screen, run against the shared emulator and server. Each test opens the
 * farm through the menu and then checks one area: the farm data the server sent, the creatures'
 * movement, the menu actions and the sends they cause, or how icon items draw. Drawing is checked
 * with Recorder, a Graphics that logs strings with their colour, and the images passed to it,
 * instead of painting. Some tests change static farm state, such as cell items and the challenge
 * clock, directly.
 */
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
            // Each string is stored with the colour last set, in hex without leading zeros: white
            // gives "2#ffffff" and 0xff3030 gives "5#ff3030".
            texts.addElement(s + "#" + Integer.toHexString(color));
        }

        public void drawImage(Image image, int x, int y, int anchor) {
            images.addElement(image);
        }

        public void drawRegion(Image image, int sx, int sy, int w, int h, int transform, int x, int y, int anchor) {
            images.addElement(image);
        }

        /**
         * Font, translation and clip are ignored, and positions are never recorded, so only what
         * is drawn and in which colour can be checked.
         */
        public void setFont(javax.microedition.lcdui.Font font) {
        }

        public void translate(int x, int y) {
        }

        public void setClip(int x, int y, int w, int h) {
        }
    }

    private static void openFarm() throws Exception {
        Emulator.connect();
        if (PopupMenu.getInstance().open) Emulator.press(Emulator.RIGHT_SOFT);
        // If the farm is already showing, the right soft key leaves it first, so the farm is
        // opened afresh below.
        if (GameCanvas.current == FarmScreen.instance) Emulator.press(Emulator.RIGHT_SOFT);
        // Cleared so that the wait below needs a message from this opening, not one left over from
        // an earlier test.
        FarmScreen.message = null;
        Emulator.choose("Nông trại");
        Emulator.waitFor("the farm", () -> GameCanvas.current == FarmScreen.instance && FarmScreen.message != null);
    }

    @Test
    public void farmShowsItsFieldItemsAndWanderingCreatureAndCountsDown() throws Exception {
        openFarm();
        // The row count and item 101 in cell 18 come from the farm data the server sends as
        // message 9.
        assertEquals(4, FarmScreen.cellRows.length);
        assertEquals(101, FarmScreen.cell(18).item);
        Creature creature = (Creature) FarmScreen.creatures.elementAt(0);
        int x = creature.drawX, y = creature.drawY, seconds = FarmScreen.challengeSeconds;
        // Forty checks, 50 ms apart (about two seconds), of the creature's drawn position against
        // blocked ground; after that, the creature must have moved from where it started.
        for (int i = 0; i < 40; i++, Thread.sleep(50)) assertFalse(FarmField.isBlocked(creature.drawX, creature.drawY));
        assertTrue(creature.drawX != x || creature.drawY != y);
        // Waits for the challenge clock to count down from the value read before the loop.
        Emulator.waitFor("the clock", () -> FarmScreen.challengeSeconds < seconds);
    }

    @Test
    public void farmMenuUsesCardsHandsInQuestsBuysStoresAndResumes() throws Exception {
        openFarm();
        Card card = FarmScreen.findCard((short) 3);
        Emulator.choose("Hạt lúa");
        assertEquals(3, card.count);
        Emulator.choose("Đổi giếng");
        Emulator.choose("Thử thách");
        Emulator.choose("Mua #101");
        Emulator.choose("Mua #60");
        // Each expected line is prefixed by MatchHeader's room and table; with both at 0,
        // received(65, "3 101") looks for "cmd 65 [0 0 3 101]".
        Emulator.waitFor("the sends", () -> Emulator.received(68, "1 3") && Emulator.received(56, "1")
                && Emulator.received(65, "1 1") && Emulator.received(65, "3 101") && Emulator.received(65, "3 60"));
        assertEquals(101, FarmScreen.cell(0).item);
        assertEquals(2, FarmScreen.creatures.size());
        Recorder g = new Recorder();
        // The card count icon is drawn into a Recorder and must use image 64 from ImageBank.
        new CardCountIconItem("").paintIcon(g, 0, 0);
        assertTrue(g.images.contains(ImageBank.get((short) 64).image));
        Emulator.choose("Kho thẻ");
        // In the card store, picking a card opens a second menu whose action is picked in turn;
        // the chosen card then sits in SeedChoice or GiftChoice.
        Emulator.pick("Hạt lúa");
        Emulator.pick("Làm giống");
        assertEquals(3, SeedChoice.card);
        Emulator.choose("Kho thẻ");
        Emulator.pick("Hạt ngô");
        Emulator.pick("Làm quà");
        assertEquals(7, GiftChoice.card);
        Emulator.choose("Tin nhắn");
        assertEquals(1, FarmScreen.instance.mode);
        Emulator.choose("Đăng xuất");
        // Logging out from the farm must lead back to the start screen, from which the next test's
        // connect() connects again.
        assertTrue(GameCanvas.current instanceof StartScreen);
    }

    @Test
    public void questNeedsShortOfTheOwnedCountsAreRed() throws Exception {
        openFarm();
        Recorder enough = new Recorder(), short_ = new Recorder();
        // Quests 0 and 1 from GameAssets are drawn in info mode; the need counts of quest 0 are
        // expected in white and those of quest 1 in 0xff3030.
        new CardRewardItem("", null, GameAssets.quest((short) 0), InfoPanel.infoMode).paintIcon(enough, 0, 0);
        new CardRewardItem("", null, GameAssets.quest((short) 1), InfoPanel.infoMode).paintIcon(short_, 0, 0);
        assertTrue(enough.texts.contains("2#ffffff") && enough.texts.contains("1#ffffff"));
        assertTrue(short_.texts.contains("5#ff3030") && short_.texts.contains("2#ff3030"));
    }

    @Test
    public void challengeTimerShowsHoursMinutesSecondsThenTimeUp() throws Exception {
        openFarm();
        Recorder running = new Recorder(), over = new Recorder();
        // 3725 s is 1 h, 2 min and 5 s (3600 + 120 + 5), so the timer draws "1:2:5" with no zero
        // padding, in 0xff3030 while time is left.
        FarmScreen.challengeSeconds = 3725;
        new ChallengeTimerItem("", FarmScreen.instance).paintIcon(running, 0, 0);
        // At 0, the time-up text is drawn in white instead.
        FarmScreen.challengeSeconds = 0;
        new ChallengeTimerItem("", FarmScreen.instance).paintIcon(over, 0, 0);
        assertTrue(running.texts.contains("1:2:5#ff3030"));
        assertTrue(over.texts.contains(FarmTexts.timeUp + "#ffffff"));
    }

    @Test
    public void creaturesKeepOffCellsWithItemsAndPickFreeCells() throws Exception {
        openFarm();
        // A fresh creature is placed 13 px left of cell 18, which holds item 101, at the same y.
        WanderingEnemy creature = new WanderingEnemy(1, (byte) 60);
        FarmCell fence = FarmScreen.cell(18);
        creature.posX = fence.x - 13;
        creature.posY = fence.y;
        // A step right, toward that cell, must return true and set stepX to 0; a step left, away
        // from it, returns false and keeps -1.
        assertTrue(creature.setStep(1, 0));
        assertEquals(0, creature.stepX);
        assertFalse(creature.setStep(-1, 0));
        assertEquals(-1, creature.stepX);
        creature.cellRow = 0;
        // With cellRow 0, freeCell may return null but never a cell holding an item; it is called
        // 50 times so that more than one pick is checked.
        for (int i = 0; i < 50; i++) {
            FarmCell cell = creature.freeCell();
            assertTrue(cell == null || cell.item == 0);
        }
        // Once cells 0 to 7 all hold item 101, freeCell must return null.
        for (int i = 0; i < 8; i++) FarmScreen.cell(i).item = 101;
        assertNull(creature.freeCell());
    }
}
