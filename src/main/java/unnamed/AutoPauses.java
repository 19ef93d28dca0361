/*
 * Holds the three loop pauses, which the auto threads read before each sleep, and stores new
 * values from a form of three text fields.
 */
package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/** The pauses of the auto loops in ms; listens to the form that sets them. */
public final class AutoPauses implements CommandListener {
    public static long kissPause = 3000, chatPause = 5000, pemPause = 3000;

    /** OK stores the form's fields (chat, kiss, pem); both commands return to the game. */
    public void commandAction(Command command, Displayable form) {
        // The fields are read in the order chat, kiss, pem, and each must parse as a long.
        if (command.getCommandType() == Command.OK) {
            Form f = (Form) form;
            chatPause = Long.parseLong(((TextField) f.get(0)).getString());
            kissPause = Long.parseLong(((TextField) f.get(1)).getString());
            pemPause = Long.parseLong(((TextField) f.get(2)).getString());
        }
        // Any command, OK or not, returns to the canvas.
        Display.getDisplay(GameMidlet.instance).setCurrent(main.GameCanvas.instance);
    }
}
