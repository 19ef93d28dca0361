/*
 * Menu action that sets sound flag 1 when mode is 0 and clears it otherwise, then saves the
 * settings.
 */
package unnamed;

final class SwitchSoundAction implements MenuAction {
    private final byte mode;

    SwitchSoundAction(byte mode) {
        this.mode = mode;
    }

    public final void run() {
        if (mode == 0) {
            SoundSettings.getInstance().set(1);
        } else {
            SoundSettings.getInstance().clear(1);
        }
        main.Common.saveSettings();
    }
}
