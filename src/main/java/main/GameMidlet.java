/*
 * Starts the game once: it loads the saved settings, creates the canvas, shows it with the start
 * screen and starts the canvas loop thread. The static fields give other classes the MIDlet, the
 * server's profile and the local player.
 */
package main;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

import unnamed.Player;
import unnamed.Profile;
import unnamed.StartScreen;

/** The MIDlet: shows the game canvas on the start screen. */
public class GameMidlet extends MIDlet {
    public static GameMidlet instance;
    /** The profile the server sent. */
    public static Profile profile;
    public static Player localPlayer;

    protected void startApp() {
        // startApp runs again after a pause. This guard keeps a second canvas and a second loop
        // from starting.
        if (instance != null) return;
        instance = this;
        Common.loadSettings();
        GameCanvas canvas = new GameCanvas();
        Display.getDisplay(this).setCurrent(canvas);
        GameCanvas.show(new StartScreen());
        new Thread(canvas).start();
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }

    /** Asks the platform to open the url. */
    public static void openUrl(String url) {
        try {
            instance.platformRequest(url);
        } catch (Exception e) {
            // If the platform refuses the request, the URL is shown in an alert so the user can
            // still read it.
            Common.showMessage(url);
        }
    }
}
