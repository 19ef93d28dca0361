/*
 * Menu action that passes its stored URL to GameMidlet.openUrl when run.
 */
package unnamed;

import main.GameMidlet;

final class OpenUrlAction implements MenuAction {
    private final String url;

    OpenUrlAction(String url) {
        this.url = url;
    }

    public final void run() {
        GameMidlet.openUrl(url);
    }
}
