package unnamed;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import main.GameMidlet;

/** The pauses of the auto loops in ms (kiss a_2, chat b, pem c); listens to the form that sets them. */
public final class AutoPauses implements CommandListener {
    public static long a_2 = 3000, b = 5000, c = 3000;

    /** OK stores the form's fields (chat, kiss, pem); both commands return to the game. */
    public void commandAction(Command command, Displayable form) {
        if (command.getCommandType() == Command.OK) {
            Form f = (Form) form;
            b = Long.parseLong(((TextField) f.get(0)).getString());
            a_2 = Long.parseLong(((TextField) f.get(1)).getString());
            c = Long.parseLong(((TextField) f.get(2)).getString());
        }
        Display.getDisplay(GameMidlet.h).setCurrent(main.Common.x);
    }
}
