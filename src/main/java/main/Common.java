/*
 * Holds helpers shared across the game: a bold red warning font, digit grouping for numbers, an
 * alert shown over the canvas, and storage of the sound flags in a one-record store named by
 * SETTINGS. The MIDlet loads the settings once at start, before the canvas exists, and saving
 * writes that single byte back.
 */
package main;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.rms.RecordStore;

import unnamed.GameFont;
import unnamed.SoundSettings;

/** Shared fonts, number text, messages and the kept settings. */
public final class Common {
    /** The warning font (the plain one is GameCanvas.smallFont). */
    public static final GameFont warningFont = new GameFont(Font.SIZE_SMALL, Font.STYLE_BOLD, 0xFF3030);
    private static final String SETTINGS = "settings";

    /** The number with a dot between each group of three digits: 1234567 gives 1.234.567. */
    public static String formatNumber(int n) {
        // Digits are grouped on the absolute value and the sign is added last. Trace for 1234567:
        // the text has 7 digits, so a dot goes in at 4 ("1234.567"), then at 1 ("1.234.567"), and
        // the next index, -2, ends the loop.
        StringBuffer text = new StringBuffer(Integer.toString(Math.abs(n)));
        for (int i = text.length() - 3; i > 0; i -= 3) {
            text.insert(i, '.');
        }
        return n < 0 ? "-" + text : text.toString();
    }

    /** Shows a message over the game. */
    public static void showMessage(String s) {
        Display.getDisplay(GameMidlet.instance).setCurrent(new Alert(null, s, null, AlertType.INFO), GameCanvas.instance);
    }

    /** Keeps the settings (the sound flags) in the record store. */
    public static void saveSettings() {
        try {
            RecordStore store = RecordStore.openRecordStore(SETTINGS, true);
            byte[] data = { (byte) SoundSettings.getInstance().flags };
            // The store only ever holds record 1. The first save adds it and later saves overwrite
            // it.
            if (store.getNumRecords() == 0) store.addRecord(data, 0, 1);
            else store.setRecord(1, data, 0, 1);
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }

    static void loadSettings() {
        try {
            RecordStore store = RecordStore.openRecordStore(SETTINGS, true);
            // Only the first byte of record 1 is read. An empty store leaves the current flags as
            // they are.
            if (store.getNumRecords() > 0) SoundSettings.getInstance().flags = store.getRecord(1)[0];
            store.closeRecordStore();
        } catch (Exception e) {
        }
    }
}
