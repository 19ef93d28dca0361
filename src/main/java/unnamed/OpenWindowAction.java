/*
 * Menu action that asks the ScreenManager to show its target screen, passing the argument 2.
 */
package unnamed;

final class OpenWindowAction implements MenuAction {
    private final Screen target;

    OpenWindowAction(Screen target) {
        this.target = target;
    }

    public final void run() {
        ScreenManager.getInstance().show(target, 2);
    }
}
