package unnamed;

final class ResetAction implements MenuAction {
    public final void a() {
        WorldScreen.t();
    }
}
