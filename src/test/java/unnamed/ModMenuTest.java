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
        Emulator.onLoop(() -> WorldScreen.a().setAvatars(new java.util.Vector(WorldScreen.a().avatars)));
        for (int i = 0; i <= index; i++) Emulator.pressDigit(8);
    }

    @Test
    public void lowLevelNoticeShowsAfterTheProfile() throws Exception {
        Emulator.connect();
        Emulator.onLoop(() -> { GameMidlet.j.d = 20; MenuBuilder.warnIfLowLevel(); });
        Emulator.onLoop(() -> { GameMidlet.j.d = 15; MenuBuilder.warnIfLowLevel(); });
        assertTrue(Emulator.shown().startsWith("Cấp của bạn dưới 20"));
    }

    @Test
    public void kissListAddsListsDeletesAndKissesEachAvatarUntilOff() throws Exception {
        AutoPauses.a_2 = 50;
        selectAvatar(1);
        Emulator.choose("Thêm KISS");
        assertEquals("Huy", ((KissAvatar) KissList.b.lastElement()).b);
        Emulator.choose("DS CUTIN-Kiss");
        assertEquals("Xóa Huy", ((MenuItem) PopupMenu.a().items.elementAt(KissList.b.size() - 1)).text);
        Emulator.choose("Bật Kiss");
        Emulator.waitFor("a kiss to 2002", () -> Emulator.received(19, "0 0 7 -46"));
        Emulator.choose("Tắt Kiss");
        assertFalse(KissList.a);
        Emulator.onLoop(() -> KissList.a().handleEvent(90, 0));
        Emulator.choose("DS CUTIN-Kiss");
        assertEquals("Chưa Có Thêm", Emulator.shown());
    }

    @Test
    public void pemListAddsDeletesAndPemsEachAvatarUntilOff() throws Exception {
        AutoPauses.c = 50;
        selectAvatar(0);
        Emulator.choose("Thêm PEM");
        Emulator.choose("Bật Pem");
        Emulator.waitFor("a pem to 2001", () -> Emulator.received(11, "0 0 7 -47"));
        Emulator.choose("Tắt Pem");
        Emulator.choose("DS CUTIN-Pem");
        assertEquals("Xóa Lan", ((MenuItem) PopupMenu.a().items.elementAt(0)).text);
        Emulator.pressDigit(5);
        assertEquals(0, PemList.b.size());
    }

    @Test
    public void chatSendsTheTypedTextUntilOff() throws Exception {
        AutoPauses.b = 50;
        Emulator.choose("CUTIN-Chat");
        Emulator.pressDigit(8);
        Emulator.pressDigit(5);
        TextBox box = (TextBox) Display.getDisplay(GameMidlet.h).getCurrent();
        box.setString("hi");
        AutoChat.a().commandAction(null, box);
        Emulator.choose("CUTIN-Chat");
        Emulator.pressDigit(5);
        Emulator.waitFor("the chat", () -> Emulator.received(9, "0 2 104 105"));
        Emulator.onLoop(() -> AutoChat.a().handleEvent(1, 0));
        assertFalse(AutoChat.a_2);
    }

    @Test
    public void intervalsFormStoresOnOkOnly() throws Exception {
        Emulator.choose("Cài quãng nghỉ");
        Form form = (Form) Display.getDisplay(GameMidlet.h).getCurrent();
        ((TextField) form.get(0)).setString("111");
        ((TextField) form.get(1)).setString("222");
        ((TextField) form.get(2)).setString("333");
        new AutoPauses().commandAction(new Command("Hủy", Command.CANCEL, 1), form);
        assertTrue(AutoPauses.b != 111);
        new AutoPauses().commandAction(new Command("OK", Command.OK, 1), form);
        assertEquals(111, AutoPauses.b);
        assertEquals(222, AutoPauses.a_2);
        assertEquals(333, AutoPauses.c);
        Emulator.waitFor("the game", () -> Display.getDisplay(GameMidlet.h).getCurrent() == GameCanvas.instance);
    }

    @Test
    public void levelShowsTheProfileLevel() throws Exception {
        Emulator.choose("Cấp độ");
        assertEquals("15", Emulator.shown());
    }

    @Test
    public void logoutStopsTheLoopsAndShowsTheStartScreen() throws Exception {
        KissList.a = true;
        Emulator.choose("Đăng xuất");
        assertFalse(KissList.a);
        assertTrue(GameCanvas.current instanceof StartScreen);
    }
}
