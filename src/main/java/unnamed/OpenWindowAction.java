package unnamed;

final class OpenWindowAction implements z {
    private final c target;

    OpenWindowAction(c target) {
        this.target = target;
    }

    public final void a() {
        eg.a().a(target, 2);
    }
}
