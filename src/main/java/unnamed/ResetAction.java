package unnamed;

final class ResetAction implements z {
    public final void a() {
        kt.t();
    }
}
