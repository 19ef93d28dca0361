/*
 * Checks the exact bytes of every NetworkSender send. All the calls run in one block under the
 * loop's lock, and then the text StandInServer logged from that point must equal the expected
 * lines. Most sends begin with MatchHeader's room and table, set here to 3 and 4, while commands
 * 6, 7, 8, 28 and -18 carry no header.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import java.util.Vector;

import org.junit.Test;

public class NetworkSenderTest {
    @Test
    public void everySendReachesTheServerWithCommandHeaderAndPayload() throws Exception {
        Emulator.connect();
        int from = Emulator.serverLog().length();
        MatchHeader.room = 3;
        MatchHeader.table = 4;
        Slot[] slots = new Slot[10];
        for (int i = 0; i < 10; i++) slots[i] = new Slot();
        slots[0].group = slots[1].group = 1;
        slots[2].group = 2;
        slots[0].value = 5;
        slots[1].value = 6;
        slots[2].value = 7;
        Piece[][] cells = new Piece[8][8];
        for (int i = 0; i < 64; i++) cells[i / 8][i % 8] = new Piece();
        // Cell (1, 2) is index 1 * 8 + 2 = 10, the only cell sendChangedCells is expected to send,
        // as "cmd 64 [3 4 10]".
        cells[1][2].marked = true;
        DiscardedItem item = new DiscardedItem();
        item.id = 3;
        Vector items = new Vector();
        items.addElement(item);
        Emulator.onLoop(() -> {
            NetworkSender s = NetworkSender.getInstance();
            s.sendCommand6();
            s.sendCommand7WithByte((byte) 5);
            s.sendByteValue(9);
            s.sendTwoBytesAndString((byte) 1, (byte) 2, "hi");
            s.sendJoinMatch();
            s.sendCommandMinus18();
            s.sendByteArray(new byte[] { 7, 8 });
            s.sendCommand49();
            s.requestFarm();
            s.sendCommand21Byte((byte) 6);
            s.sendIntArrayAndByte(new int[] { 1, 2 }, (byte) 9);
            s.sendSlots(slots);
            s.sendSixIntsSkippingEmpty(new int[] { 1, -1, 2, -1, -1, 3 });
            s.sendFiveIntsWithCount(new int[] { 4, 5, -1, 6, 7 }, 2);
            s.sendChat("a");
            s.sendBoolean(true);
            s.sendKiss(258);
            s.sendString18("b");
            s.sendPem(1);
            s.sendChangedCells(cells);
            s.sendSwap(5, 13);
            s.sendCommand49Printing();
            s.sendCommand24();
            s.sendDiscardedItems(items);
            s.sendCommand65Bytes((byte) 1, (byte) 2);
            s.sendCommand49Quiet();
            s.sendNoMoves();
            s.sendLeave();
        });
        // Strings go out as a two-byte length and then their bytes ("hi" gives 0 2 104 105), and
        // ints as four big-endian bytes (sendKiss(258) gives 0 0 1 2, as 258 = 1 * 256 + 2);
        // sendSixIntsSkippingEmpty drops the -1 entries, leaving 1 2 3.
        String expected = "cmd 6 []\ncmd 7 [5]\ncmd 56 [3 4 9]\ncmd 8 [1 2 0 2 104 105]\ncmd 28 []\ncmd -18 []\n"
                + "cmd 21 [3 4 2 7 8]\ncmd 49 [3 4]\ncmd 53 [3 4]\ncmd 21 [3 4 6]\ncmd 64 [3 4 1 2 9]\n"
                + "cmd 65 [3 4 5 6 -1 7 -1]\ncmd 67 [3 4 1 2 3]\ncmd 68 [3 4 2 4 5]\ncmd 9 [3 4 0 1 97]\n"
                + "cmd 16 [3 4 1]\ncmd 19 [3 4 0 0 1 2]\ncmd 18 [3 4 0 1 98]\ncmd 11 [3 4 0 0 0 1]\ncmd 64 [3 4 10]\n"
                + "cmd 21 [3 4 5 13]\ncmd 49 [3 4]\ncmd 24 [3 4]\ncmd 21 [3 4 3]\ncmd 65 [3 4 1 2]\ncmd 49 [3 4]\n"
                + "cmd 24 [3 4]\ncmd 49 [3 4]\n";
        // Waits until at least as many characters as expected have been logged after from; the
        // text is then compared exactly, with carriage returns removed, since println may add
        // them.
        Emulator.waitFor("all sends", () -> Emulator.serverLog().length() - from >= expected.length());
        // Reset before the assertion, so that if it fails, other tests, whose received() checks
        // expect 0 0, are not affected.
        MatchHeader.room = MatchHeader.table = 0;
        assertEquals(expected, Emulator.serverLog().substring(from).replace("\r", ""));
        // Sending also clears the cell's marked flag and resets the discarded item's id to 0.
        assertFalse(cells[1][2].marked);
        assertEquals(0, item.id);
    }
}
