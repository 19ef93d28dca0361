/*
 * Tests of connecting, the world screen and platform services: the profile and avatars that
 * StandInServer sends on connect, moving the selection with keys 8 and 2, logout and a lost server
 * both returning to the start screen, the sound setting kept in the record store, and opening a
 * page through platformRequest. Each test reuses the shared emulator and connection where it can.
 */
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
        // 1001 and 15 come from the profile line in the server's data, which is sent as message 1
        // on connect.
        assertEquals(1001, GameMidlet.localPlayer.id);
        assertEquals(15, GameMidlet.profile.level);
        assertEquals("Huy", ((Avatar) WorldScreen.getInstance().avatars.elementAt(1)).name);
    }

    @Test
    public void movingTheSelectionSetsTheAvatarAndTheLeftSoftKeyOpensTheMenu() throws Exception {
        Emulator.connect();
        // From a fresh connection, two presses of 8 select 2002, and one press of 2 moves the
        // selection back up.
        Emulator.pressDigit(8);
        Emulator.pressDigit(8);
        assertEquals(2002, WorldScreen.selectedAvatar.id);
        Emulator.pressDigit(2);
        assertEquals("Lan", WorldScreen.selectedAvatar.name);
        Emulator.press(Emulator.LEFT_SOFT);
        assertTrue(PopupMenu.getInstance().open);
        Emulator.press(Emulator.RIGHT_SOFT);
        assertFalse(PopupMenu.getInstance().open);
    }

    @Test
    public void logoutAndLostServerShowTheStartScreenAndConnectAgain() throws Exception {
        Emulator.connect();
        Emulator.onLoop(() -> new LogoutMenuItem("").select());
        assertTrue(GameCanvas.current instanceof StartScreen);
        // The server logs this when reading from the connection fails, so the line shows that the
        // client closed its socket.
        Emulator.waitFor("the server to see the client leave", () -> Emulator.serverLog().contains("client left"));
        Emulator.connect();
        // connect() opens a new connection; ResetAction, run under the loop's lock, must also
        // return to the start screen.
        Emulator.onLoop(() -> new ResetAction().run());
        assertTrue(GameCanvas.current instanceof StartScreen);
    }

    @Test
    public void soundSwitchIsKeptInTheRecordStore() throws Exception {
        Emulator.start();
        // Argument 1 must clear bit 0 of the flags and store 0 as the first byte of record 1 in
        // the settings store; argument 0 stores 1.
        new SwitchSoundAction((byte) 1).run();
        assertEquals(0, SoundSettings.getInstance().flags & 1);
        assertEquals(0, RecordStore.openRecordStore("settings", false).getRecord(1)[0]);
        new SwitchSoundAction((byte) 0).run();
        assertEquals(1, RecordStore.openRecordStore("settings", false).getRecord(1)[0]);
    }

    @Test
    public void homePageAsksThePlatformToOpenIt() throws Exception {
        Emulator.start();
        final MicroEmulator device = MIDletBridge.getMicroEmulator();
        final String[] asked = new String[1];
        // The device is replaced by a proxy that records the URL passed to platformRequest and
        // returns false, and passes every other call to the real device.
        MIDletBridge.setMicroEmulator((MicroEmulator) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class[] { MicroEmulator.class }, (proxy, method, args) -> {
                    if (!method.getName().equals("platformRequest")) return method.invoke(device, args);
                    asked[0] = (String) args[0];
                    return Boolean.FALSE;
                }));
        try {
            new OpenUrlAction("http://localhost/").run();
        } finally {
            // Restored in finally, so later tests use the real device even if the action throws.
            MIDletBridge.setMicroEmulator(device);
        }
        assertEquals("http://localhost/", asked[0]);
    }
}
