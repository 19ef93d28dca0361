/*
 * Tests of the match board, where neighbouring gems are swapped to make lines of three. Some tests
 * play through keys against StandInServer; others build a board off screen from given colours. The
 * helpers read the board's private gems array by reflection as 64 colours in row-major order
 * (index = row * 8 + column). hasRow and findSwap follow the same line rules as the server's
 * matches and findMove, so a test can choose a swap that does or does not make a line. Key-driven
 * tests wait for the player's turn by comparing the left soft command with the board's play state,
 * then look for the sends in the server log after an offset taken earlier.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.util.Random;
import java.util.Vector;

import org.junit.Test;

import main.GameCanvas;
import main.GameMidlet;

public class GemBoardTest {
    private static Piece[][] gems(GemBoard board) throws Exception {
        Field field = GemBoard.class.getDeclaredField("gems");
        field.setAccessible(true);
        return (Piece[][]) field.get(board);
    }

    private static int[] colors(GemBoard board) throws Exception {
        int[] colors = new int[64];
        // Index i maps to row i / 8 and column i % 8, so index 11 is row 1, column 3.
        for (int i = 0; i < 64; i++) colors[i] = gems(board)[i / 8][i % 8].color;
        return colors;
    }

    private static boolean hasRow(int[] b) {
        for (int i = 0; i < 64; i++) {
            // Horizontal runs start only in columns 0 to 5, and vertical ones only in rows 0 to 5
            // (i < 48), so i + 2 and i + 16 stay on the board and a run never wraps into the next
            // row.
            if (i % 8 < 6 && b[i] == b[i + 1] && b[i] == b[i + 2]) return true;
            if (i < 48 && b[i] == b[i + 8] && b[i] == b[i + 16]) return true;
        }
        return false;
    }

    /** The first swap of neighbours whose outcome (a row or not) is the one asked for. */
    private static int[] findSwap(int[] b, boolean makesRow) {
        for (int i = 0; i < 64; i++) {
            // Each cell is paired with its right neighbour and the one below, and -1 marks a pair
            // that would leave the board: cell 7 has no right neighbour, and cells 56 to 63 have
            // none below.
            for (int j : new int[] { i % 8 < 7 ? i + 1 : -1, i < 56 ? i + 8 : -1 }) {
                if (j < 0) continue;
                // The swap is tried on a copy. The first pair in index order whose result matches
                // makesRow wins, and null means there is none.
                int[] t = b.clone();
                t[i] = b[j];
                t[j] = b[i];
                if (hasRow(t) == makesRow) return new int[] { i, j };
            }
        }
        return null;
    }

    private static void swapByKeys(GemBoard board, int[] swap) throws Exception {
        // The cursor is set under the loop's lock. Key 5 then picks that cell, which must become
        // swapTarget, and key 6 or 8 swaps it with the right neighbour or the one below, matching
        // how findSwap pairs cells.
        Emulator.onLoop(() -> board.cursorIndex = swap[0]);
        Emulator.pressDigit(5);
        assertEquals(swap[0], board.swapTarget);
        Emulator.pressDigit(swap[1] == swap[0] + 1 ? 6 : 8);
    }

    private static void waitForMyTurn(GemBoard board) throws Exception {
        Emulator.waitFor("the player's turn", () -> board.leftCommand == board.playState);
    }

    @Test
    public void matchSwapsBackABadSwapSendsAGoodOneAndEndsInTheWorld() throws Exception {
        Emulator.choose("Đấu ngọc");
        GemBoard board = GemBoard.getInstance();
        waitForMyTurn(board);
        int[] before = colors(board);
        // A swap that makes no line is sent by keys first; once the turn comes back, the colours
        // must equal those read before it.
        swapByKeys(board, findSwap(before, false));
        waitForMyTurn(board);
        assertEquals(before.length, colors(board).length);
        assertTrue(java.util.Arrays.equals(before, colors(board)));
        // findSwap on the unchanged board gives a pair that makes a line, and from marks the log
        // length so that only later sends count.
        int[] good = findSwap(before, true);
        int from = Emulator.serverLog().length();
        swapByKeys(board, good);
        // Expected as command 21 with the 1 1 that StandInServer puts first in its match-start
        // message, then the two cell indexes; with this four-byte payload, the server applies the
        // swap and clears the lines.
        Emulator.waitFor("the swap", () -> Emulator.serverLog().indexOf("cmd 21 [1 1 " + good[0] + " " + good[1] + "]", from) > 0);
        Player opponent = board.findPlayer(2001);
        // 2001 is the first avatar's id, which StandInServer uses for the opponent; there, each
        // cleared gem costs the other side 3 hp, so any line takes it below 100.
        Emulator.waitFor("the damage", () -> opponent.hp < 100);
        waitForMyTurn(board);
        // After the opponent's reply the turn is back. The right soft key must send command 49 and
        // bring up the end dialog, and key 5 then closes it, returning to the world screen.
        Emulator.press(Emulator.RIGHT_SOFT);
        Emulator.waitFor("the end dialog", () -> MessageDialog.getInstance().leftCommand != null);
        assertTrue(Emulator.serverLog().indexOf("cmd 49 [1 1]", from) > 0);
        Emulator.pressDigit(5);
        assertEquals(WorldScreen.getInstance(), GameCanvas.current);
    }

    @Test
    public void opponentsMoveAnimatesAndHurtsThePlayer() throws Exception {
        Emulator.choose("Đấu ngọc");
        GemBoard board = GemBoard.getInstance();
        waitForMyTurn(board);
        swapByKeys(board, findSwap(colors(board), true));
        // After the player's line, the server hands the turn to 2001, waits 1.5 s and sends the
        // opponent's swap, which the board must play out.
        Emulator.waitFor("the opponent's swap", () -> board.swapping && board.turnPlayer == 2001);
        Emulator.waitFor("the opponent's damage", () -> GameMidlet.localPlayer.hp < 100);
        waitForMyTurn(board);
        // The server clears the opponent's cascades before giving the turn back, so the board
        // shown to the player must hold no line.
        assertFalse(hasRow(colors(board)));
        // handleEvent(21, 0) is called under the loop's lock and must bring up the end dialog,
        // which key 5 then closes, so the next test starts from the world.
        Emulator.onLoop(() -> board.handleEvent(21, 0));
        Emulator.waitFor("the end dialog", () -> MessageDialog.getInstance().leftCommand != null);
        Emulator.pressDigit(5);
    }

    /** A board off screen, with its two players. */
    private static GemBoard board(byte[][] colors) {
        GemBoard board = new GemBoard();
        for (int i = 0; i < 2; i++) board.players.addElement(new Player(1 + i, "p"));
        board.fillBoard(colors);
        return board;
    }

    @Test
    public void possibleMovesAreFoundExactlyWhenASwapMakesARow() throws Exception {
        Emulator.start();
        // A fixed seed makes the 300 random five-colour boards the same on every run.
        Random random = new Random(7);
        for (int n = 0; n < 300; n++) {
            byte[][] colors = new byte[8][8];
            for (int i = 0; i < 64; i++) colors[i / 8][i % 8] = (byte) random.nextInt(5);
            GemBoard board = board(colors);
            int[] b = colors(board);
            // Only boards that hold no line yet are compared: on them, hasPossibleMove must agree
            // with whether findSwap finds a swap that makes a line.
            if (!hasRow(b)) assertEquals(findSwap(b, true) != null, board.hasPossibleMove());
        }
    }

    @Test
    public void markMatchesSendsEveryCellOfRowsAndColumnsOfThreeOrMore() throws Exception {
        Emulator.connect();
        byte[][] colors = new byte[8][8];
        // Colour (row + 2 * column) % 4 makes neighbours in a row differ by 2 and neighbours in a
        // column differ by 1, so no three in a line match; row 0, for example, reads 0 2 0 2.
        for (int i = 0; i < 64; i++) colors[i / 8][i % 8] = (byte) ((i / 8 + 2 * (i % 8)) % 4);
        // Then row 0 columns 0 to 2, and column 7 rows 2 to 5, are set to 5, giving a row of three
        // and a column of four.
        colors[0][0] = colors[0][1] = colors[0][2] = 5;
        colors[2][7] = colors[3][7] = colors[4][7] = colors[5][7] = 5;
        GemBoard board = board(colors);
        int from = Emulator.serverLog().length();
        Emulator.onLoop(board::markMatches);
        // The sent cells are 0, 1, 2 and 2 * 8 + 7 = 23, 31, 39, 47, after a 0 0 header.
        Emulator.waitFor("the cells", () -> Emulator.serverLog().indexOf("cmd 64 [0 0 0 1 2 23 31 39 47]", from) > 0);
        // Setting cells 0, 23 and 39 to 6 breaks both runs without making a new one, so
        // markMatches on a board with deferredReset set finds nothing and must send command 49
        // instead.
        colors[0][0] = colors[2][7] = colors[4][7] = 6;
        Emulator.onLoop(() -> { GemBoard done = board(colors); done.deferredReset = true; done.markMatches(); });
        Emulator.waitFor("the leave", () -> Emulator.serverLog().indexOf("cmd 49 [0 0]", from) > 0);
    }

    @Test
    public void resultClearsCellsDropsColumnsAndSpawnsOnTop() throws Exception {
        Emulator.start();
        byte[][] colors = new byte[8][8];
        // Every cell starts with its row number as its colour.
        for (int i = 0; i < 64; i++) colors[i / 8][i % 8] = (byte) (i / 8);
        GemBoard board = board(colors);
        // Cells 51 and 59 (rows 6 and 7 of column 3) and cell 5 (row 0 of column 5) are cleared;
        // the updates put 9 and 8 on cells 3 and 11 at the top of column 3, and 7 on cell 5.
        board.applyResult(new byte[] { 6 * 8 + 3, 7 * 8 + 3, 5 }, new CellUpdate[] { new CellUpdate(3, (byte) 9),
                new CellUpdate(11, (byte) 8), new CellUpdate(5, (byte) 7) }, (byte) 1, new Vector());
        int[] b = colors(board);
        assertEquals(9, b[3]);
        assertEquals(8, b[11]);
        // Column 3 keeps rows 0 to 5 and drops them by two, so from row 2 down, row r holds r - 2.
        for (int row = 2; row < 8; row++) assertEquals(row - 2, b[row * 8 + 3]);
        assertEquals(7, b[5]);
        // In column 5 only the top cell was cleared, so rows 1 and 7 keep 1 and 7; column 4 is
        // untouched, so row 6 still holds 6.
        assertEquals(1, b[8 + 5]);
        assertEquals(7, b[7 * 8 + 5]);
        assertEquals(6, b[6 * 8 + 4]);
    }
}
