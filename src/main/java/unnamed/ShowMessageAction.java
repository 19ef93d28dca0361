/*
 * Menu action that shows FarmScreen.instance through the ScreenManager, passing its stored type
 * byte.
 */
package unnamed;

final class ShowMessageAction implements MenuAction {
    private final byte type;

    ShowMessageAction(byte type) {
        this.type = type;
    }

    public final void run() {
        ScreenManager.getInstance().show(FarmScreen.instance, type);
    }
}
