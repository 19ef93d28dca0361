/*
 * A stand-in for the game's server, for trying the client here; the real server is not rebuilt.
 * It listens on loopback (port from -Dgame.port, 18200 by default), prints every message it gets
 * (command and bytes), and answers just enough for what the client does, from a small text file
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
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.Set;
import java.util.TreeSet;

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
            new Client(new DataOutputStream(s.getOutputStream())).serve(new DataInputStream(s.getInputStream()));
        } catch (IOException | InterruptedException e) {
            log.println("client left");
        }
    }

    /** One client: sends its profile and the avatars, then answers what it sends, a match included. */
    private class Client {
        final DataOutputStream out;
        final Random random = new Random();
        final int[] ids = new int[2], hp = new int[2], mana = new int[2], attacks = new int[2];
        int[] board;
        int turn, combo;
        boolean over;

        Client(DataOutputStream out) {
            this.out = out;
        }

        void serve(DataInputStream in) throws IOException, InterruptedException {
            String[] profile = lines("profile").get(0);
            ids[0] = Integer.parseInt(profile[1]);
            send(out, 1, m -> {
                m.writeInt(ids[0]);
                m.writeUTF(profile[2]);
                m.writeShort(Integer.parseInt(profile[3]));
            });
            List<String[]> avatars = lines("avatar");
            ids[1] = Integer.parseInt(avatars.get(0)[1]);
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
                if (command == 28) startMatch();
                if (command == 53) sendFarm();
                if (board == null) continue;
                if (command == 21 && payload.length == 4 && turn == 0) { // the player's swap
                    swap(payload[2], payload[3]);
                    combo = 0;
                    clear();
                } else if (command == 64 && turn == 0) { // the player's cascade
                    clear();
                } else if (command == 24) { // no move left: a new board
                    board = newBoard();
                    send(out, 8, this::writeBoard);
                    sendTurn();
                } else if (command == 49) { // leaves
                    send(out, 7, m -> {
                        m.writeByte(1);
                        m.writeUTF(hp[1] <= 0 ? "Bạn thắng!" : hp[0] <= 0 ? "Bạn thua!" : "Bạn đã rời trận.");
                    });
                    board = null;
                }
            }
        }

        void sendFarm() throws IOException {
            String[] farm = lines("farm").get(0), challenge = lines("challenge").get(0);
            List<String[]> cells = lines("cell"), cards = lines("card"), shop = lines("shop"), quests = lines("quest");
            for (String[] creature : lines("creature")) cells.add(new String[] { "cell", "0", creature[1] });
            send(out, 9, m -> {
                m.writeByte(Integer.parseInt(farm[1]));
                m.writeByte(Integer.parseInt(farm[2]));
                m.writeByte(cells.size());
                for (String[] c : cells) {
                    m.writeByte(Integer.parseInt(c[1]));
                    m.writeShort(Integer.parseInt(c[2]));
                }
                m.writeByte(cards.size());
                for (String[] c : cards) {
                    m.writeShort(Integer.parseInt(c[1]));
                    m.writeShort(Integer.parseInt(c[2]));
                    m.writeInt(Integer.parseInt(c[3]));
                    m.writeUTF(String.join(" ", Arrays.copyOfRange(c, 4, c.length)));
                }
                m.writeByte(shop.size());
                for (String[] c : shop) {
                    m.writeShort(Integer.parseInt(c[1]));
                    m.writeShort(Integer.parseInt(c[2]));
                    m.writeInt(Integer.parseInt(c[3]));
                    m.writeInt(Integer.parseInt(c[4]));
                }
                m.writeByte(quests.size());
                for (String[] q : quests) {
                    m.writeShort(Integer.parseInt(q[1]));
                    m.writeShort(Integer.parseInt(q[2]));
                    m.writeUTF(q[3].replace('_', ' '));
                    m.writeByte(q.length - 4);
                    for (int i = 4; i < q.length; i++) {
                        String[] need = q[i].split(":");
                        m.writeShort(Integer.parseInt(need[0]));
                        m.writeShort(Integer.parseInt(need[1]));
                    }
                }
                m.writeShort(Integer.parseInt(challenge[1]));
                m.writeInt(Integer.parseInt(challenge[2]));
                m.writeInt(Integer.parseInt(challenge[3]));
                m.writeUTF(String.join(" ", Arrays.copyOfRange(farm, 3, farm.length)));
            });
        }

        void startMatch() throws IOException {
            board = newBoard();
            turn = 0;
            over = false;
            for (int i = 0; i < 2; i++) {
                hp[i] = 100;
                mana[i] = attacks[i] = 0;
            }
            send(out, 3, m -> {
                m.writeByte(1);
                m.writeByte(1);
                for (int i = 0; i < 2; i++) {
                    m.writeInt(ids[i]);
                    m.writeShort(hp[i]);
                    m.writeShort(100);
                    m.writeShort(mana[i]);
                    m.writeShort(50);
                }
                writeBoard(m);
            });
            sendTurn();
        }

        void writeBoard(DataOutputStream m) throws IOException {
            for (int color : board) m.writeByte(color);
        }

        void sendTurn() throws IOException {
            send(out, 4, m -> {
                m.writeInt(ids[turn]);
                m.writeShort(30);
                m.writeBoolean(false);
                writeBoard(m);
            });
        }

        int[] newBoard() {
            int[] b = new int[64];
            do {
                for (int i = 0; i < 64; i++) b[i] = 6 + i; // cells not filled yet make no row
                for (int i = 0; i < 64; i++) {
                    do b[i] = random.nextInt(6); while (!matches(b).isEmpty());
                }
            } while (findMove(b) == null);
            return b;
        }

        void swap(int a, int b) {
            int color = board[a];
            board[a] = board[b];
            board[b] = color;
        }

        /** The cells in rows or columns of three or more of one colour. */
        Set<Integer> matches(int[] b) {
            Set<Integer> found = new TreeSet<>();
            for (int i = 0; i < 64; i++) {
                if (i % 8 < 6 && b[i] == b[i + 1] && b[i] == b[i + 2]) found.addAll(List.of(i, i + 1, i + 2));
                if (i < 48 && b[i] == b[i + 8] && b[i] == b[i + 16]) found.addAll(List.of(i, i + 8, i + 16));
            }
            return found;
        }

        /** A swap of neighbours that makes a row, or null. */
        int[] findMove(int[] b) {
            for (int i = 0; i < 64; i++) {
                for (int j : new int[] { i % 8 < 7 ? i + 1 : -1, i < 56 ? i + 8 : -1 }) {
                    if (j < 0) continue;
                    int[] tried = b.clone();
                    tried[i] = b[j];
                    tried[j] = b[i];
                    if (!matches(tried).isEmpty()) return new int[] { i, j };
                }
            }
            return null;
        }

        /** Clears the board's rows for the player whose turn it is, drops the columns and sends the result. */
        void clear() throws IOException, InterruptedException {
            Set<Integer> cleared = matches(board);
            if (cleared.isEmpty()) return;
            combo++;
            int mover = turn, other = 1 - turn;
            int damage = 3 * cleared.size();
            int[] hpBefore = hp.clone(), manaBefore = mana.clone();
            for (int cell : cleared) {
                if (board[cell] == 2) hp[mover] = Math.min(100, hp[mover] + 3);
                if (board[cell] == 3) mana[mover] = Math.min(50, mana[mover] + 4);
            }
            if (cleared.stream().filter(c -> board[c] == 1).count() >= 3) attacks[mover]++;
            hp[other] = Math.max(0, hp[other] - damage);
            List<int[]> spawns = new ArrayList<>();
            for (int col = 0; col < 8; col++) {
                List<Integer> kept = new ArrayList<>();
                for (int row = 0; row < 8; row++) if (!cleared.contains(row * 8 + col)) kept.add(board[row * 8 + col]);
                int fresh = 8 - kept.size();
                for (int row = 0; row < 8; row++) {
                    board[row * 8 + col] = row < fresh ? random.nextInt(6) : kept.get(row - fresh);
                    if (row < fresh) spawns.add(new int[] { row * 8 + col, board[row * 8 + col] });
                }
            }
            over = hp[other] == 0;
            send(out, 6, m -> {
                m.writeByte(cleared.size());
                for (int cell : cleared) m.writeByte(cell);
                m.writeByte(spawns.size());
                for (int[] spawn : spawns) {
                    m.writeByte(spawn[0]);
                    m.writeByte(spawn[1]);
                }
                m.writeByte(combo);
                m.writeByte(cleared.size() > 3 ? 1 : 0);
                if (cleared.size() > 3) m.writeUTF(cleared.size() + " viên!");
                for (int i = 0; i < 2; i++) {
                    m.writeInt(ids[i]);
                    m.writeShort(hp[i] - hpBefore[i]);
                    m.writeShort(mana[i] - manaBefore[i]);
                    m.writeShort(i == other ? damage : 0);
                    m.writeByte(attacks[i]);
                }
                m.writeByte((mover == 0 ? 1 : 0) | (over && mover == 0 ? 2 : 0));
            });
            if (!matches(board).isEmpty()) {
                if (mover == 1) {
                    Thread.sleep(900);
                    clear();
                }
            } else if (over && mover == 1) {
                send(out, 7, m -> {
                    m.writeByte(1);
                    m.writeUTF("Bạn thua!");
                });
                board = null;
            } else if (!over) {
                turn = other;
                sendTurn();
                if (turn == 1) opponentMoves();
            }
        }

        /** The opponent swaps the first pair that makes a row. */
        void opponentMoves() throws IOException, InterruptedException {
            Thread.sleep(1500);
            int[] move = findMove(board);
            send(out, 5, m -> {
                m.writeByte(move[0]);
                m.writeByte(move[1]);
            });
            Thread.sleep(600);
            swap(move[0], move[1]);
            combo = 0;
            clear();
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
