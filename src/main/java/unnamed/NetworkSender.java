/*
 * Lazily created singleton that builds outgoing game messages on top of MessageWriter and sends
 * them. Each method starts a message with a command byte, writes its payload to
 * connection.payload, then calls send. Most methods use writeHeader, which adds the current room
 * and table bytes from MatchHeader after the command; commands 6, 7, 8, 28 and -18 call start
 * directly and carry no room data. Write errors are caught and send still runs, so a message can
 * go out with only part of its payload.
 */
package unnamed;

import java.io.IOException;
import java.util.Vector;

public final class NetworkSender extends MessageWriter {
	private static NetworkSender instance = null;
    public static NetworkSender getInstance() {
        if (instance == null) {
            instance = new NetworkSender();
        }
        return instance;
    }
	public final void sendCommand6() {

            start((byte) 6);

        send();
    }

	public final void sendCommand7WithByte(byte value) {

            start((byte) 7);
            this.writeByte(value);

        send();
    }

	/**
	 * Command 56 carries the room and table header plus one value byte; writeByte keeps only the
	 * low 8 bits of the int.
	 */
	public final void sendByteValue(int value) {
        try {
            writeHeader((byte) 56);
            connection.payload.writeByte(value);

        } catch (Exception exception) {
        }
        send();
    }

	/**
	 * Command 8 has no room data and carries two bytes followed by a modified UTF-8 string with
	 * its 2-byte length prefix.
	 */
	public final void sendTwoBytesAndString(byte first, byte second, String text) {
            start((byte) 8);
            try {
                this.connection.payload.writeByte(first);
                this.connection.payload.writeByte(second);
                this.connection.payload.writeUTF(text);
            } catch (IOException ioexception) {
            }
        send();
    }
	public final void sendJoinMatch() {

            start((byte) 28);

        send();
    }
	public final void sendCommandMinus18() {

            start((byte) -18);

        send();
    }

	/**
	 * The length goes out as a single byte, of which only the low 8 bits are kept, and is followed
	 * by each element written with write.
	 */
	public final void sendByteArray(byte data[]) {
        try {
            writeHeader((byte) 21);
            connection.payload.writeByte(data.length);
            for (int i = 0; i < data.length; i++) {
                connection.payload.write(data[i]);

            }
        } catch (Exception exception) {
        }
        send();
    }

	/**
	 * Command 49 is sent by three methods that differ only in whether a caught error is printed.
	 */
	public final void sendCommand49() {
        try {
            writeHeader((byte) 49);
        } catch (Exception exception) {
        }
        send();
    }

	/**
	 * The command byte goes first through start, then the room and table bytes; each caller writes
	 * its own payload after these.
	 */
	public final void writeHeader(byte command) throws IOException {

        super.start(command);
        connection.payload.writeByte(MatchHeader.room);
        this.connection.payload.writeByte(MatchHeader.table);
    }

	public final void requestFarm() {
        try {
            writeHeader((byte) 53);
        } catch (Exception exception) {
        }
        send();
    }

	public final void sendCommand21Byte(byte value) {
        try {
            writeHeader((byte) 21);
            this.connection.payload.writeByte(value);

        } catch (Exception exception) {
        }
        send();
    }

	/**
	 * Each int is written as one byte, followed by the last byte; no count is written.
	 */
	public final void sendIntArrayAndByte(int values[], byte last) {
        try {
            writeHeader((byte) 64);
            for (int i = 0; i < values.length; i++) {
                this.connection.payload.writeByte(values[i]);
            }

            this.connection.payload.writeByte(last);
        } catch (Exception exception) {
        }
        send();
    }

	public final void sendSlots(Slot slots[]) {
        try {
            writeHeader((byte) 65);
            // -1 is written between groups of different kinds
            byte lastGroup = -1;
            // Exactly 10 slots are scanned. For example, groups 1, 1, 2, 0 with values a, b, c,
            // followed by empty slots, send a b -1 c -1: the change of group and the first empty
            // slot after a group each write a -1.
            for (int i = 0; i < 10; i++) {
                if (slots[i].group != 0) {
                    if (slots[i].group != lastGroup && lastGroup != -1) {
                        this.connection.payload.writeByte(-1);
                    }
                    lastGroup = slots[i].group;
                    connection.payload.writeByte(slots[i].value);
                } else if (lastGroup != -1) {
                    this.connection.payload.writeByte(-1);
                    lastGroup = -1;
                }
            }

        } catch (Exception exception) {
        }
        send();
    }

	/**
	 * Only those of the first six values that are not -1 are written, so gaps are skipped and
	 * positions are not kept.
	 */
	public final void sendSixIntsSkippingEmpty(int values[]) {
        try {
            writeHeader((byte) 67);
            for (int i = 0; i < 6; i++) {
                if (values[i] != -1) {
                    this.connection.payload.writeByte(values[i]);
                }
            }

        } catch (Exception exception) {
        }
        send();
    }

	/**
	 * The count byte comes first, then values up to the first -1 among the first five; for
	 * example, {4, 7, -1, 9, 2} sends 4 and 7.
	 */
	public final void sendFiveIntsWithCount(int values[], int count) {
        try {
            writeHeader((byte) 68);
            this.connection.payload.writeByte(count);
            for (int j = 0; j < 5; j++) {
                if (values[j] != -1) {
                    this.connection.payload.writeByte(values[j]);
                } else {
                    break;
                }
            }

        } catch (Exception exception) {
        }
        send();
    }

	public final void sendChat(String text) {
        try {
            writeHeader((byte) 9);
            this.connection.payload.writeUTF(text);
        } catch (IOException ioexception) {
        }
        send();
    }

	public final void sendBoolean(boolean value) {
        try {
            writeHeader((byte) 16);
            this.connection.payload.writeBoolean(value);
        } catch (IOException ioexception) {
        }
        send();
    }

	/**
	 * sendKiss and sendPem write a full 4-byte int, unlike the byte-sized payloads elsewhere.
	 */
	public final void sendKiss(int value) {
        try {
            writeHeader((byte) 19);
            this.connection.payload.writeInt(value);
        } catch (IOException ioexception) {
        }
        send();
    }

	public final void sendString18(String text) {
        try {
            writeHeader((byte) 18);
            this.connection.payload.writeUTF(text);
        } catch (IOException ioexception) {
        }
        send();
    }

	public final void sendPem(int value) {
        try {
            writeHeader((byte) 11);
            this.connection.payload.writeInt(value);
        } catch (IOException ioexception) {
        }
        send();
    }

	/**
	 * Sends the index i*8+j of every marked cell in an 8 by 8 grid, row by row, and clears each
	 * mark as it goes, so a cell is sent once until it is marked again; row 2, column 5 gives 21.
	 */
	public final void sendChangedCells(Piece cells[][]) {
        try {
            writeHeader((byte) 64);
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (cells[i][j].marked) {
                        cells[i][j].marked = false;
                        connection.payload.writeByte((i << 3) + j);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        send();
    }

	public final void sendSwap(int first, int second) {
        try {
            writeHeader((byte) 21);
            this.connection.payload.writeByte(first);
            this.connection.payload.writeByte(second);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        send();
    }

	public final void sendCommand49Printing() {
        try {
            writeHeader((byte) 49);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        send();
    }

	public final void sendCommand24() {
        try {
            writeHeader((byte) 24);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        send();
    }

	/**
	 * Sends each item's id in order and sets the id to 0 once it is written; no count is sent, and
	 * an empty vector sends only the header.
	 */
	public final void sendDiscardedItems(Vector items) {
        try {
            writeHeader((byte) 21);
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    DiscardedItem item = (DiscardedItem) items.elementAt(i);
                    connection.payload.writeByte(item.id);
                    item.id = 0;
                }

            }
        } catch (Exception exception) {
        }
        send();
    }

	public final void sendCommand65Bytes(byte first, byte second) {
        try {
            writeHeader((byte) 65);
            this.connection.payload.writeByte(first);
            this.connection.payload.writeByte(second);
        } catch (Exception exception) {
        }
        send();
    }

	/**
	 * sendNoMoves and sendLeave only forward to the command 24 sender and the printing command 49
	 * sender.
	 */
	public final void sendNoMoves() {
        sendCommand24();
    }

	public final void sendLeave() {
        sendCommand49Printing();
    }

	public final void sendCommand49Quiet() {
        try {
            writeHeader((byte) 49);
        } catch (Exception exception) {
        }
        send();
    }

}
