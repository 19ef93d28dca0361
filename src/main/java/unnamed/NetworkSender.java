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

            e((byte) 6);

        a_();
    }

	public final void sendCommand7WithByte(byte value) {

            e((byte) 7);
            this.o(value);

        a_();
    }

	public final void sendByteValue(int value) {
        try {
            writeHeader((byte) 56);
            b.c.writeByte(value);

        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendTwoBytesAndString(byte first, byte second, String text) {
            e((byte) 8);
            try {
                this.b.c.writeByte(first);
                this.b.c.writeByte(second);
                this.b.c.writeUTF(text);
            } catch (IOException ioexception) {
            }
        a_();
    }
	public final void sendCommand28() {

            e((byte) 28);

        a_();
    }
	public final void sendCommandMinus18() {

            e((byte) -18);

        a_();
    }

	public final void sendByteArray(byte data[]) {
        try {
            writeHeader((byte) 21);
            b.c.writeByte(data.length);
            for (int i = 0; i < data.length; i++) {
                b.c.write(data[i]);

            }
        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendCommand49() {
        try {
            writeHeader((byte) 49);
        } catch (Exception exception) {
        }
        a_();
    }

	public final void writeHeader(byte command) throws IOException {

        super.e(command);
        b.c.writeByte(MatchHeader.s);
        this.b.c.writeByte(MatchHeader.t);
    }

	public final void sendCommand53() {
        try {
            writeHeader((byte) 53);
        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendCommand21Byte(byte value) {
        try {
            writeHeader((byte) 21);
            this.b.c.writeByte(value);

        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendIntArrayAndByte(int values[], byte last) {
        try {
            writeHeader((byte) 64);
            for (int i = 0; i < values.length; i++) {
                this.b.c.writeByte(values[i]);
            }

            this.b.c.writeByte(last);
        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendBhSlots(Slot slots[]) {
        try {
            writeHeader((byte) 65);
            // -1 is written between groups of different kinds
            byte lastGroup = -1;
            for (int i = 0; i < 10; i++) {
                if (slots[i].a_2 != 0) {
                    if (slots[i].a_2 != lastGroup && lastGroup != -1) {
                        this.b.c.writeByte(-1);
                    }
                    lastGroup = slots[i].a_2;
                    b.c.writeByte(slots[i].b);
                } else if (lastGroup != -1) {
                    this.b.c.writeByte(-1);
                    lastGroup = -1;
                }
            }

        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendSixIntsSkippingEmpty(int values[]) {
        try {
            writeHeader((byte) 67);
            for (int i = 0; i < 6; i++) {
                if (values[i] != -1) {
                    this.b.c.writeByte(values[i]);
                }
            }

        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendFiveIntsWithCount(int values[], int count) {
        try {
            writeHeader((byte) 68);
            this.b.c.writeByte(count);
            for (int j = 0; j < 5; j++) {
                if (values[j] != -1) {
                    this.b.c.writeByte(values[j]);
                } else {
                    break;
                }
            }

        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendString9(String text) {
        try {
            writeHeader((byte) 9);
            this.b.c.writeUTF(text);
        } catch (IOException ioexception) {
        }
        a_();
    }

	public final void sendBoolean(boolean value) {
        try {
            writeHeader((byte) 16);
            this.b.c.writeBoolean(value);
        } catch (IOException ioexception) {
        }
        a_();
    }

	public final void sendInt19(int value) {
        try {
            writeHeader((byte) 19);
            this.b.c.writeInt(value);
        } catch (IOException ioexception) {
        }
        a_();
    }

	public final void sendString18(String text) {
        try {
            writeHeader((byte) 18);
            this.b.c.writeUTF(text);
        } catch (IOException ioexception) {
        }
        a_();
    }

	public final void sendInt11(int value) {
        try {
            writeHeader((byte) 11);
            this.b.c.writeInt(value);
        } catch (IOException ioexception) {
        }
        a_();
    }

	public final void sendChangedCells(Piece cells[][]) {
        try {
            writeHeader((byte) 64);
            for (int i = 0; i < 8; i++) {
                for (int j = 0; j < 8; j++) {
                    if (cells[i][j].marked) {
                        cells[i][j].marked = false;
                        b.c.writeByte((i << 3) + j);
                    }
                }
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        a_();
    }

	public final void sendTwoInts(int first, int second) {
        try {
            writeHeader((byte) 21);
            this.b.c.writeByte(first);
            this.b.c.writeByte(second);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        a_();
    }

	public final void sendCommand49Printing() {
        try {
            writeHeader((byte) 49);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        a_();
    }

	public final void sendCommand24() {
        try {
            writeHeader((byte) 24);
        } catch (IOException ioexception) {
            ioexception.printStackTrace();
        }
        a_();
    }

	public final void sendDiscardedItems(Vector items) {
        try {
            writeHeader((byte) 21);
            if (items.size() > 0) {
                for (int i = 0; i < items.size(); i++) {
                    DiscardedItem item = (DiscardedItem) items.elementAt(i);
                    b.c.writeByte(item.b);
                    item.b = 0;
                }

            }
        } catch (Exception exception) {
        }
        a_();
    }

	public final void sendCommand65Bytes(byte first, byte second) {
        try {
            writeHeader((byte) 65);
            this.b.c.writeByte(first);
            this.b.c.writeByte(second);
        } catch (Exception exception) {
        }
        a_();
    }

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
        a_();
    }

}
