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

    private static byte[][] readBoard(DataInputStream in) throws IOException {
        byte[][] colors = new byte[8][8];
        for (int i = 0; i < 8; i++) in.readFully(colors[i]);
        return colors;
    }

    private static void handle(byte command, DataInputStream in) throws IOException {
        GemBoard board = GemBoard.getInstance();
        switch (command) {
            case 0: // the server went away
                new ResetAction().run();
                break;
            case 1: // the profile: id, name, level
                GameMidlet.localPlayer = new Player(in.readInt(), in.readUTF());
                GameMidlet.profile = new Profile();
                GameMidlet.profile.level = in.readShort();
                MenuBuilder.warnIfLowLevel();
                GameCanvas.show(WorldScreen.getInstance());
                break;
            case 2: // the avatars around: count, then id and name each
                Vector avatars = new Vector();
                for (int i = in.readByte(); i > 0; i--) avatars.addElement(new Avatar(in.readInt(), in.readUTF()));
                WorldScreen.getInstance().setAvatars(avatars);
                break;
            case 3: // a match starts: header, two players (id, hp, max hp, mana, max mana), the board
                MatchHeader.room = in.readByte();
                MatchHeader.table = in.readByte();
                board.reset();
                board.players.removeAllElements();
                for (int i = 0; i < 2; i++) {
                    int id = in.readInt();
                    Player player = id == GameMidlet.localPlayer.id ? GameMidlet.localPlayer : new Player(id, null);
                    player.resetState();
                    player.hp = in.readShort();
                    player.maxHp = in.readShort();
                    player.mana = in.readShort();
                    player.maxMana = in.readShort();
                    board.players.addElement(player);
                }
                board.playerCount = 2;
                board.inGame = board.roundActive = true;
                GameCanvas.show(board);
                board.positionPlayers();
                board.fillBoard(readBoard(in));
                break;
            case 4: // the turn: player, seconds, bonus turn, the board as the server has it
                board.turnPlayer = board.activePlayer = in.readInt();
                board.deadline = System.currentTimeMillis() + in.readShort() * 1000L;
                board.bonusTurn = in.readBoolean();
                board.roundActive = true;
                board.checkMovesPending = board.turnPlayer == GameMidlet.localPlayer.id;
                board.leftCommand = board.noCommand;
                board.rightCommand = board.quitCommand;
                board.setBoard(readBoard(in));
                break;
            case 5: // the opponent swaps two cells
                board.swapTarget = in.readByte();
                board.cursorIndex = in.readByte();
                board.trySwap();
                break;
            case 6: // a result: cleared cells, new colours, combos, texts, each player's changes, flags
                byte[] cleared = new byte[in.readByte()];
                in.readFully(cleared);
                CellUpdate[] spawns = new CellUpdate[in.readByte()];
                for (int i = 0; i < spawns.length; i++) spawns[i] = new CellUpdate(in.readByte(), in.readByte());
                byte combos = in.readByte();
                Vector texts = new Vector();
                for (int i = in.readByte(); i > 0; i--) texts.addElement(in.readUTF());
                for (int i = 0; i < 2; i++) {
                    Player player = board.findPlayer(in.readInt());
                    player.pendingHp += in.readShort();
                    player.pendingMana += in.readShort();
                    player.pendingDamage = in.readShort();
                    player.attackCount = in.readByte();
                    player.specialReady = player.mana + player.pendingMana >= player.maxMana;
                }
                byte flags = in.readByte();
                board.matchCheckDirty = (flags & 1) != 0;
                board.deferredReset = (flags & 2) != 0;
                board.applyResult(cleared, spawns, combos, texts);
                break;
            case 7: // the match ends: the dialog's lines
                Vector lines = new Vector();
                for (int i = in.readByte(); i > 0; i--) lines.addElement(in.readUTF());
                board.showDialog(lines);
                break;
            case 8: // a new board drops in
                board.fillBoard(readBoard(in));
                break;
            case 9: // the farm: its size, items in cells, cards, shop, quests, challenge, message, creatures
                FarmScreen.columns = in.readByte();
                FarmScreen.cellRows = new Vector[in.readByte()];
                for (int row = 0; row < FarmScreen.cellRows.length; row++) {
                    FarmScreen.cellRows[row] = new Vector();
                    for (int col = 0; col < FarmScreen.columns; col++) {
                        FarmCell cell = new FarmCell();
                        cell.x = FarmScreen.origin.x + col * 24 + 12;
                        cell.y = FarmScreen.origin.y + row * 24 + 12;
                        FarmScreen.cellRows[row].addElement(cell);
                    }
                }
                FarmScreen.cards.removeAllElements();
                FarmScreen.shop.removeAllElements();
                GameAssets.quests.removeAllElements();
                FarmScreen.creatures.removeAllElements();
                for (int i = in.readByte(); i > 0; i--) ScreenManager.getInstance().placeItem(FarmScreen.instance, in.readByte(), in.readShort());
                for (int i = in.readByte(); i > 0; i--) {
                    Card card = new Card();
                    card.id = in.readShort();
                    card.count = in.readShort();
                    card.prices[0] = in.readInt();
                    card.name = in.readUTF();
                    FarmScreen.cards.addElement(card);
                }
                for (int i = in.readByte(); i > 0; i--) {
                    ShopItem item = new ShopItem();
                    item.id = in.readShort();
                    item.icon = in.readShort();
                    item.price = in.readInt();
                    item.otherPrice = in.readInt();
                    FarmScreen.shop.addElement(item);
                }
                for (int i = in.readByte(); i > 0; i--) {
                    QuestData quest = new QuestData();
                    quest.itemId = in.readShort();
                    quest.points = in.readShort();
                    quest.label = in.readUTF();
                    quest.needs = new short[in.readByte()];
                    quest.amounts = new short[quest.needs.length];
                    for (int j = 0; j < quest.needs.length; j++) {
                        quest.needs[j] = in.readShort();
                        quest.amounts[j] = in.readShort();
                    }
                    GameAssets.quests.addElement(quest);
                }
                FarmScreen.challengeQuest = in.readShort();
                FarmScreen.challengeSeconds = in.readInt();
                FarmScreen.challengeValue = in.readInt();
                FarmScreen.message = in.readUTF();
                break;
        }
    }
}
