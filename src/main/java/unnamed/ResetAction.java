/*
 * Menu action that logs out through WorldScreen.logout when run.
 */
package unnamed;

final class ResetAction implements MenuAction {
    public final void run() {
        WorldScreen.logout();
    }
}
