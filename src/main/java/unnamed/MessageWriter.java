package unnamed;

import java.io.IOException;

/** Writes messages to the server: e starts one, o and b.c write to it, a_ sends it. */
public class MessageWriter {
    public final Connection b = Connection.instance;

    public void e(byte command) {
        b.start(command);
    }

    public void o(byte value) {
        try {
            b.c.writeByte(value);
        } catch (IOException e) {
        }
    }

    public void a_() {
        b.send();
    }
}
