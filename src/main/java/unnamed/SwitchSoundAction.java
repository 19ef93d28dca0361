package unnamed;

final class SwitchSoundAction implements z {
    private final byte mode;

    SwitchSoundAction(byte mode) {
        this.mode = mode;
    }

    public final void a() {
        if (mode == 0) {
            v.a().g(1);
        } else {
            v.a().i(1);
        }
        main.a.h();
    }
}
