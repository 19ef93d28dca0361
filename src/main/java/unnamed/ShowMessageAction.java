package unnamed;

final class ShowMessageAction implements MenuAction {
    private final byte type;

    ShowMessageAction(byte type) {
        this.type = type;
    }

    public final void a() {
        ScreenManager.a().a(FarmScreen.b, type);
    }
}
