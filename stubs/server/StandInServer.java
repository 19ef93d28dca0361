/*
 * A stand-in for the game's server, for trying the client here; the real server is not rebuilt.
 * It listens on loopback (port from -Dgame.port, 18200 by default), prints every message it gets
 * (command and bytes), and answers just enough for the client's jobs from a small text file
 * (stubs/world.txt, or -Dgame.data). Start: java stubs/server/StandInServer.java
 * Messages both ways: command byte, payload length (two bytes), payload.
 */
package server;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.FileReader;
import java.io.IOException;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.util.ArrayList;
import java.util.List;

public class StandInServer implements Runnable {
    private final ServerSocket socket;
    private final List<String[]> data = new ArrayList<>();
    private final PrintStream log;

    public StandInServer(int port, String dataFile, PrintStream log) throws IOException {
        this.log = log;
        try (BufferedReader in = new BufferedReader(new FileReader(dataFile))) {
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty() && !line.startsWith("#")) data.add(line.trim().split("\\s+"));
            }
        }
        socket = new ServerSocket(port, 5, InetAddress.getLoopbackAddress());
    }

    public int port() {
        return socket.getLocalPort();
    }

    public void run() {
        while (true) {
            try {
                Socket client = socket.accept();
                new Thread(() -> serve(client)).start();
            } catch (IOException e) {
                return;
            }
        }
    }

    public void close() throws IOException {
        socket.close();
    }

    private List<String[]> lines(String kind) {
        List<String[]> found = new ArrayList<>();
        for (String[] line : data) if (line[0].equals(kind)) found.add(line);
        return found;
    }

    private void serve(Socket client) {
        log.println("client connected");
        try (Socket s = client) {
            DataInputStream in = new DataInputStream(s.getInputStream());
            DataOutputStream out = new DataOutputStream(s.getOutputStream());
            String[] profile = lines("profile").get(0);
            send(out, 1, m -> {
                m.writeInt(Integer.parseInt(profile[1]));
                m.writeUTF(profile[2]);
                m.writeShort(Integer.parseInt(profile[3]));
            });
            List<String[]> avatars = lines("avatar");
            send(out, 2, m -> {
                m.writeByte(avatars.size());
                for (String[] a : avatars) {
                    m.writeInt(Integer.parseInt(a[1]));
                    m.writeUTF(a[2]);
                }
            });
            while (true) {
                int command = in.readByte();
                byte[] payload = new byte[in.readUnsignedShort()];
                in.readFully(payload);
                StringBuilder text = new StringBuilder("cmd " + command + " [");
                for (int i = 0; i < payload.length; i++) text.append(i > 0 ? " " : "").append(payload[i]);
                log.println(text.append("]"));
            }
        } catch (IOException e) {
            log.println("client left");
        }
    }

    interface Writer {
        void write(DataOutputStream m) throws IOException;
    }

    private static synchronized void send(DataOutputStream out, int command, Writer writer) throws IOException {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        writer.write(new DataOutputStream(bytes));
        out.writeByte(command);
        out.writeShort(bytes.size());
        bytes.writeTo(out);
        out.flush();
    }

    public static void main(String[] args) throws IOException {
        StandInServer server = new StandInServer(Integer.getInteger("game.port", 18200),
                System.getProperty("game.data", "stubs/world.txt"), System.out);
        System.out.println("stand-in server on 127.0.0.1:" + server.port());
        server.run();
    }
}
