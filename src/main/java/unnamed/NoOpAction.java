/*
 * Menu action whose run method does nothing when the entry is chosen.
 */
package unnamed;

final class NoOpAction implements MenuAction {
    public final void run() {
    }
}
