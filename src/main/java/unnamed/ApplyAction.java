/*
 * Menu action that, when run, hands the stored quest in through FarmScreen.handInQuest for the
 * stored screen.
 */
package unnamed;

final class ApplyAction implements MenuAction {
    private FarmScreen game;
    private final QuestData pending;

    ApplyAction(FarmScreen game, QuestData pending) {
        this.game = game;
        this.pending = pending;
    }

    public final void run() {
        FarmScreen.handInQuest(this.game, this.pending);
    }
}
