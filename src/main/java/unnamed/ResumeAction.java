package unnamed;

final class ResumeAction implements z {
    private cw game;

    ResumeAction(cw game) {
        this.game = game;
    }

    public final void a() {
        cw.a(this.game, (byte) 1, cw.R);
    }
}
