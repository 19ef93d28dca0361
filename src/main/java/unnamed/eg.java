package unnamed;

import main.GameCanvas;

/** Shows the screens. */
public final class eg {
    private static eg instance;

    public static eg a() {
        if (instance == null) instance = new eg();
        return instance;
    }

    /** Shows the screen in a mode. */
    public void a(c screen, int mode) {
        screen.mode = mode;
        GameCanvas.show(screen);
    }
}
