package unnamed;

final class ApplyAction implements z {
    private cw game;
    private final QuestData pending;

    ApplyAction(cw game, QuestData pending) {
        this.game = game;
        this.pending = pending;
    }

    public final void a() {
        cw.a(this.game, this.pending);
    }
}
