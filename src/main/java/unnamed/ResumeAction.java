package unnamed;

final class ResumeAction implements MenuAction {
    private FarmScreen game;

    ResumeAction(FarmScreen game) {
        this.game = game;
    }

    public final void a() {
        FarmScreen.a(this.game, (byte) 1, FarmScreen.R);
    }
}
