package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Proxy;

import javax.microedition.rms.RecordStore;

import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.MicroEmulator;

import main.GameCanvas;
import main.GameMidlet;

public class WorldTest {
    @Test
    public void startConnectsAndShowsTheWorldWithTheProfile() throws Exception {
        Emulator.connect();
        assertEquals(1001, GameMidlet.localPlayer.id);
        assertEquals(15, GameMidlet.j.d);
        assertEquals("Huy", ((Avatar) WorldScreen.a().avatars.elementAt(1)).ah);
    }

    @Test
    public void movingTheSelectionSetsTheAvatarAndTheLeftSoftKeyOpensTheMenu() throws Exception {
        Emulator.connect();
        Emulator.pressDigit(8);
        Emulator.pressDigit(8);
        assertEquals(2002, WorldScreen.s.ag);
        Emulator.pressDigit(2);
        assertEquals("Lan", WorldScreen.s.ah);
        Emulator.press(Emulator.LEFT_SOFT);
        assertTrue(PopupMenu.a().open);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertFalse(PopupMenu.a().open);
    }

    @Test
    public void logoutAndLostServerShowTheStartScreenAndConnectAgain() throws Exception {
        Emulator.connect();
        Emulator.onLoop(() -> new LogoutMenuItem("").select());
        assertTrue(GameCanvas.current instanceof StartScreen);
        Emulator.waitFor("the server to see the client leave", () -> Emulator.serverLog().contains("client left"));
        Emulator.connect();
        Emulator.onLoop(() -> new ResetAction().a());
        assertTrue(GameCanvas.current instanceof StartScreen);
    }

    @Test
    public void soundSwitchIsKeptInTheRecordStore() throws Exception {
        Emulator.start();
        new SwitchSoundAction((byte) 1).a();
        assertEquals(0, SoundSettings.a().flags & 1);
        assertEquals(0, RecordStore.openRecordStore("settings", false).getRecord(1)[0]);
        new SwitchSoundAction((byte) 0).a();
        assertEquals(1, RecordStore.openRecordStore("settings", false).getRecord(1)[0]);
    }

    @Test
    public void homePageAsksThePlatformToOpenIt() throws Exception {
        Emulator.start();
        final MicroEmulator device = MIDletBridge.getMicroEmulator();
        final String[] asked = new String[1];
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
                    if (!method.getName().equals("platformRequest")) return method.invoke(device, args);
                    asked[0] = (String) args[0];
                    return Boolean.FALSE;
                }));
        try {
            new OpenUrlAction("http://localhost/").a();
        } finally {
            MIDletBridge.setMicroEmulator(device);
        }
        assertEquals("http://localhost/", asked[0]);
    }
}
