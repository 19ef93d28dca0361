package unnamed;

import java.io.ByteArrayInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.util.Vector;

import main.GameCanvas;
import main.GameMidlet;

/** Hands the server's messages to the game, on the game loop. */
public final class MessageHandler {
    public static void dispatch() {
        byte[] message;
        while ((message = Connection.instance.next()) != null) {
            try {
                handle(message[0], new DataInputStream(new ByteArrayInputStream(message, 1, message.length - 1)));
            } catch (IOException e) {
            }
        }
    }

    private static void handle(byte command, DataInputStream in) throws IOException {
        switch (command) {
            case 0: // the server went away
                new ResetAction().a();
                break;
            case 1: // the profile: id, name, level
                GameMidlet.localPlayer = new Player(in.readInt(), in.readUTF());
                GameMidlet.j = new Profile();
                GameMidlet.j.d = in.readShort();
                MenuBuilder.warnIfLowLevel();
                GameCanvas.show(kt.a());
                break;
            case 2: // the avatars around: count, then id and name each
                Vector avatars = new Vector();
                for (int i = in.readByte(); i > 0; i--) avatars.addElement(new Avatar(in.readInt(), in.readUTF()));
                kt.a().setAvatars(avatars);
                break;
        }
    }
}
