/*
 * Menu action that sends action code 1 with the current FarmScreen.challengeValue for the stored
 * screen.
 */
package unnamed;

final class ResumeAction implements MenuAction {
    private FarmScreen game;

    ResumeAction(FarmScreen game) {
        this.game = game;
    }

    public final void run() {
        FarmScreen.sendAction(this.game, (byte) 1, FarmScreen.challengeValue);
    }
}
