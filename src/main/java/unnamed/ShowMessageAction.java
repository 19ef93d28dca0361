package unnamed;

final class ShowMessageAction implements z {
    private final byte type;

    ShowMessageAction(byte type) {
        this.type = type;
    }

    public final void a() {
        eg.a().a(cw.b, type);
    }
}
