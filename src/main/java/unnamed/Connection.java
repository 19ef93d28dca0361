/*
 * Talks to the game server over one socket using length-prefixed frames. To send, start sets the
 * command and empties the buffer, the caller writes into payload, and send writes the command, a
 * two-byte length and the bytes. On each open a reader thread pushes every incoming frame, command
 * first, onto a queue that next pops for the game loop. Closing empties the queue, so messages
 * from the old connection are dropped.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.io.Connector;
import javax.microedition.io.StreamConnection;

/**
 * The connection to the game server. A message is its command byte, the payload's length (two
 * bytes) and the payload, both ways. A reader thread queues what arrives for the game loop; a
 * message with command 0 tells that the server went away.
 */
public final class Connection implements Runnable {
    public static final Connection instance = new Connection();
    private final ByteArrayOutputStream buffer = new ByteArrayOutputStream();
    /** The message being written. */
    public final DataOutputStream payload = new DataOutputStream(buffer);
    private byte command;
    private final Vector received = new Vector();
    private StreamConnection socket;
    private DataInputStream in;
    private DataOutputStream out;

    /** The server's host:port, from the game.server setting; this machine by default. */
    public static String server() {
        String server = System.getProperty("game.server");
        return server != null ? server : "localhost:18200";
    }

    public void open() throws IOException {
        // Opening first closes any old socket. The old reader then fails, sees that in has
        // changed, and queues no disconnect.
        close();
        socket = (StreamConnection) Connector.open("socket://" + server());
        in = socket.openDataInputStream();
        out = socket.openDataOutputStream();
        new Thread(this).start();
    }

    public void close() {
        try {
            if (socket != null) {
                in.close();
                out.close();
                socket.close();
            }
        } catch (IOException e) {
        }
        socket = null;
        out = null;
        in = null;
        received.removeAllElements();
    }

    void start(byte command) {
        this.command = command;
        buffer.reset();
    }

    void send() {
        // With no open connection the message is dropped silently. Write errors are also ignored.
        if (out == null) return;
        try {
            out.writeByte(command);
            // The length is the buffer's size after the caller wrote the payload. start empties
            // the buffer, so it must come before writing, or the previous message's bytes go out
            // again.
            out.writeShort(buffer.size());
            out.write(buffer.toByteArray());
            out.flush();
        } catch (IOException e) {
        }
    }

    public void run() {
        // Keeps its own copy of the stream, so that after a reopen this thread can tell its stream
        // is no longer current.
        DataInputStream input = in;
        try {
            while (true) {
                byte cmd = input.readByte();
                // The array is one byte longer than the payload so the command can sit at index 0.
                // Command 5 with a 3-byte payload gives [5, p0, p1, p2].
                byte[] message = new byte[input.readUnsignedShort() + 1];
                message[0] = cmd;
                input.readFully(message, 1, message.length - 1);
                received.addElement(message);
            }
        } catch (IOException e) {
            // Only the reader of the current stream reports the loss. After close or a reopen, in
            // no longer matches, so a disconnect message is queued only when the live connection
            // fails.
            if (input == in) received.addElement(new byte[] { 0 });
        }
    }

    /** The next message the server sent (its command first), or null. */
    byte[] next() {
        // Reading and removing the head under the vector's lock keeps the reader's appends from
        // slipping in between. Messages come out first in, first out.
        synchronized (received) {
            if (received.isEmpty()) return null;
            byte[] message = (byte[]) received.elementAt(0);
            received.removeElementAt(0);
            return message;
        }
    }
}
