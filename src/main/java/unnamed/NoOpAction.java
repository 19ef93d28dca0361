package unnamed;

final class NoOpAction implements z {
    public final void a() {
    }
}
