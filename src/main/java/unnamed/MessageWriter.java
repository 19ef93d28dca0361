package unnamed;

import java.io.IOException;

/** Writes messages to the server: start begins one, writeByte and connection.payload write to it, send sends it. */
public class MessageWriter {
    public final Connection connection = Connection.instance;

    public void start(byte command) {
        connection.start(command);
    }

    public void writeByte(byte value) {
        try {
            connection.payload.writeByte(value);
        } catch (IOException e) {
        }
    }

    public void send() {
        connection.send();
    }
}
