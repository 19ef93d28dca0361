/*
 * Tests of the extra menu features on the world screen: lists of avatars that are kissed or pemmed
 * in turn until switched off, repeated chat, the form that sets the pauses between sends, the
 * level display, the low-level notice and logout. Each test works through choose() and the number
 * keys as a user would, then checks static state and the server log. AutoPauses values are set to
 * 50 before a loop is switched on; they are static and stay set for later tests.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class ModMenuTest {
    private static void selectAvatar(int index) throws Exception {
        Emulator.connect();
        // The avatar list is set again from a copy of itself before the presses, so index + 1
        // presses of 8 reach the same avatar each time; index 1 gives the two presses that select
        // 2002, as in WorldTest.
        Emulator.onLoop(() -> WorldScreen.getInstance().setAvatars(new java.util.Vector(WorldScreen.getInstance().avatars)));
        for (int i = 0; i <= index; i++) Emulator.pressDigit(8);
    }

    @Test
    public void lowLevelNoticeShowsAfterTheProfile() throws Exception {
        Emulator.connect();
        // Called at level 20 and then at 15; the notice must be what the phone shows after the
        // call at 15.
        Emulator.onLoop(() -> { GameMidlet.profile.level = 20; MenuBuilder.warnIfLowLevel(); });
        Emulator.onLoop(() -> { GameMidlet.profile.level = 15; MenuBuilder.warnIfLowLevel(); });
        assertTrue(Emulator.shown().startsWith("Cấp của bạn dưới 20"));
    }

    @Test
    public void kissListAddsListsDeletesAndKissesEachAvatarUntilOff() throws Exception {
        AutoPauses.kissPause = 50;
        selectAvatar(1);
        Emulator.choose("Thêm KISS");
        // The new entry is added at the end of KissList.avatars, with the selected avatar's name.
        assertEquals("Huy", ((KissAvatar) KissList.avatars.lastElement()).name);
        Emulator.choose("DS CUTIN-Kiss");
        // Each listed avatar has a delete item at its own index in the list menu.
        assertEquals("Xóa Huy", ((MenuItem) PopupMenu.getInstance().items.elementAt(KissList.avatars.size() - 1)).text);
        Emulator.choose("Bật Kiss");
        // After the 0 0 header, the payload is 2002 as four big-endian signed bytes: 2002 = 7 *
        // 256 + 210, and 210 prints as -46.
        Emulator.waitFor("a kiss to 2002", () -> Emulator.received(19, "0 0 7 -46"));
        Emulator.choose("Tắt Kiss");
        assertFalse(KissList.on);
        // After handleEvent(90, 0), opening the list must show only the alert text, with no menu.
        Emulator.onLoop(() -> KissList.getInstance().handleEvent(90, 0));
        Emulator.choose("DS CUTIN-Kiss");
        assertEquals("Chưa Có Thêm", Emulator.shown());
    }

    @Test
    public void pemListAddsDeletesAndPemsEachAvatarUntilOff() throws Exception {
        AutoPauses.pemPause = 50;
        selectAvatar(0);
        Emulator.choose("Thêm PEM");
        Emulator.choose("Bật Pem");
        // 2001 = 7 * 256 + 209, so its last byte prints as -47.
        Emulator.waitFor("a pem to 2001", () -> Emulator.received(11, "0 0 7 -47"));
        Emulator.choose("Tắt Pem");
        Emulator.choose("DS CUTIN-Pem");
        // The first list item deletes the added avatar; key 5 acts on it and leaves the list
        // empty.
        assertEquals("Xóa Lan", ((MenuItem) PopupMenu.getInstance().items.elementAt(0)).text);
        Emulator.pressDigit(5);
        assertEquals(0, PemList.avatars.size());
    }

    @Test
    public void chatSendsTheTypedTextUntilOff() throws Exception {
        AutoPauses.chatPause = 50;
        Emulator.choose("CUTIN-Chat");
        Emulator.pressDigit(8);
        Emulator.pressDigit(5);
        TextBox box = (TextBox) Display.getDisplay(GameMidlet.instance).getCurrent();
        box.setString("hi");
        // Keys 8 and 5 reach the text box, and the typed text is accepted by calling commandAction
        // with a null command on the box being shown.
        AutoChat.getInstance().commandAction(null, box);
        Emulator.choose("CUTIN-Chat");
        Emulator.pressDigit(5);
        // The chat carries the text as a two-byte length and then its bytes, so "hi" gives 0 2 104
        // 105 after the 0 0 header.
        Emulator.waitFor("the chat", () -> Emulator.received(9, "0 2 104 105"));
        // handleEvent(1, 0) must switch the chat loop off.
        Emulator.onLoop(() -> AutoChat.getInstance().handleEvent(1, 0));
        assertFalse(AutoChat.on);
    }

    @Test
    public void intervalsFormStoresOnOkOnly() throws Exception {
        Emulator.choose("Cài quãng nghỉ");
        Form form = (Form) Display.getDisplay(GameMidlet.instance).getCurrent();
        ((TextField) form.get(0)).setString("111");
        ((TextField) form.get(1)).setString("222");
        ((TextField) form.get(2)).setString("333");
        // A Cancel command must leave the pauses unchanged; only OK copies the three fields, in
        // order, to chatPause, kissPause and pemPause.
        new AutoPauses().commandAction(new Command("Hủy", Command.CANCEL, 1), form);
        assertTrue(AutoPauses.chatPause != 111);
        new AutoPauses().commandAction(new Command("OK", Command.OK, 1), form);
        assertEquals(111, AutoPauses.chatPause);
        assertEquals(222, AutoPauses.kissPause);
        assertEquals(333, AutoPauses.pemPause);
        // After OK, the game canvas must become current again.
        Emulator.waitFor("the game", () -> Display.getDisplay(GameMidlet.instance).getCurrent() == GameCanvas.instance);
    }

    @Test
    public void levelShowsTheProfileLevel() throws Exception {
        Emulator.choose("Cấp độ");
        // 15 is the profile level that WorldTest also checks.
        assertEquals("15", Emulator.shown());
    }

    @Test
    public void logoutStopsTheLoopsAndShowsTheStartScreen() throws Exception {
        // Set directly, without any list, to show that logout switches the loop off whatever its
        // state.
        KissList.on = true;
        Emulator.choose("Đăng xuất");
        assertFalse(KissList.on);
        assertTrue(GameCanvas.current instanceof StartScreen);
    }
}
