package unnamed;

final class SwitchSoundAction implements MenuAction {
    private final byte mode;

    SwitchSoundAction(byte mode) {
        this.mode = mode;
    }

    public final void a() {
        if (mode == 0) {
            SoundSettings.a().g(1);
        } else {
            SoundSettings.a().i(1);
        }
        main.Common.h();
    }
}
