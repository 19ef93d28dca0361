/*
 * Runs the board screen for a two-player networked gem-swapping match. It keeps an 8x8 grid of
 * Piece objects addressed by cell index row*8+col, and each update tick drives four animations:
 * the swap tween, the gravity fall, the particle effects, and the players' attack and bar changes.
 * A move runs in order: trySwap exchanges two cells, update waits for the tween to end and checks
 * hasMatchAt, then either swaps back or sends the swap. Results from NetworkSender's peer arrive
 * through applyResult, which clears gems, runs dropGems and fills new colors. Once falls settle,
 * update runs markMatches or hasPossibleMove. The swapping, animating and swapTarget flags gate
 * every input path.
 */
package unnamed;

import java.util.Vector;

import javax.microedition.lcdui.Graphics;

import main.GameCanvas;
import main.GameMidlet;

/**
 * Holds one lazily created shared instance in instance, though the public constructor still lets
 * callers build more.
 */
public final class GemBoard extends GameScreen {
	

    
    SoftCommand playState;
    SoftCommand quitCommand;
    public static GemBoard instance;
    /**
     * Indexed [row][col]. The cells stay null until fillBoard runs, and later code only rewrites
     * their color and position. A color of -1 marks a cleared cell and -2 a top cell waiting for a
     * spawned color, and neither is painted.
     */
    private Piece gems[][] = new Piece[8][8];
    private int boardX, boardY, cellSize;
    /**
     * swapTarget is -1 when no gem is selected; otherwise it holds the first cell of a pending
     * swap. For cursorIndex 19, row = 19/8 = 2 and col = 19%8 = 3.
     */
    int swapTarget = -1; int cursorIndex = 0; // Index in grid from 0 to 63
    /**
     * -1 means idle. Otherwise update raises it by 2 each tick and clears a growing square of
     * cells until it reaches 50.
     */
    private int refillTimer = -1;
    /**
     * True while fillBoard or dropGems pieces are falling. It blocks trySwap, hasMatchAt and
     * input, and update clears it only after every piece has landed.
     */
    private boolean animating = false;
    /**
     * Computed in positionPlayers. They anchor the HP and mana bars, the effect targets, and where
     * each player returns after an attack.
     */
    private int playerBarX, opponentBarX;
    /**
     * -1 means no attack is running and 0 or above counts ticks down. -2 marks that the countdown
     * has just ended and players are walking back to their bars.
     */
    private byte attackCountdown = -1;
    public int activePlayer = -1;
    /**
     * Holds Piece particles of three kinds: flashes (life > 0), falling bursts (falling true) and
     * homing pieces (neither), each advanced differently in update.
     */
    private Vector effects = new Vector();
    private SpriteSheet gemSprites;
    private byte gemPixelSize; // Gem tile size in the sprite image
    /**
     * Creates the instance on first call and returns the same one afterwards.
     */
    public static GemBoard getInstance() { if(instance==null){return instance = new GemBoard();} return instance; }
    public GemBoard() {
    
    // The ids 20 and 21 are what handleEvent switches on.
    playState = new SoftCommand(Texts.select, 20);
    quitCommand = new SoftCommand(Texts.quit,21);// quits the match and goes back to the menu
        ResourcePack.open(Texts.gemPack);
        // The sprite sheet must be loaded while the gem resource pack is open, which is why it
        // sits between open and close. Its frames are 11*scale pixels square.
        gemSprites = SpriteSheet.load("st", 11 * UiMetrics.scale, 11 * UiMetrics.scale);
        ResourcePack.close();
    }
    /**
     * Id 20 toggles the selection. It selects the cursor cell only when nothing is selected, the
     * local player holds the turn, the select command is showing and no fall is running; otherwise
     * it deselects. The toggle is ignored while a swap tween runs.
     */
    public final void handleEvent(int id, int type) {
        switch (id) {
            case 20:
                if (!swapping) {
                    if (swapTarget == -1 && leftCommand == playState && turnPlayer == GameMidlet.localPlayer.id &&
                            !animating) {
                        swapTarget = cursorIndex;
                    } else { swapTarget = -1; }
                }
                break;
            case 21:returnToMenu();break;
        }
        super.handleEvent(id, type);
    }
    // Goes back to the menu
    private void returnToMenu() {
        // Clearing turnPlayer and both soft commands stops this client from accepting further
        // moves once the leave has been sent.
        NetworkSender.getInstance().sendLeave();
        turnPlayer = -1;
        leftCommand = noCommand;
        rightCommand = null;
    }
    public final void updateLayout() {
        super.updateLayout();
        
        // gemPixelSize follows cellSize so each color row of the gem strip matches one cell:
        // 24*scale on tall screens, else 16.
        if (GameCanvas.screenHeight > 250) { cellSize = 24 * UiMetrics.scale; gemPixelSize = (byte) (24 *UiMetrics.scale); } 
        else          { cellSize = 16; gemPixelSize = 16; } 
        
        barWidth = 40 * UiMetrics.scale;
        // The board is recentred only when no attack countdown runs or no match is on, so it does
        // not jump mid-attack. With a 240 px wide screen and 24 px cells the board is 192 wide, so
        // boardX = (240-192)/2 = 24.
        if (attackCountdown == -1 || !inGame) {
            boardX = (GameCanvas.screenWidth - ((cellSize<<3)))/2;
        }
        
        // Half a cell plus 2 leaves room for the half-cell frame that paintGrid draws above the
        // board, for example 24/2+2 = 14.
        boardY = cellSize/2+2;
        
        if (GameCanvas.screenWidth < 160) { boardY = 0; }
    }
    
    /**
     * Places each player with a valid id on a baseline above the soft keys, the local one at the
     * left bar and the opponent at the right. The local boardX shadows the field, so any shifts
     * here do not move the board.
     */
    public final void positionPlayers() {
        Overlay.getInstance().clear();
    	int boardX = this.boardX;
    
    	// barRange is the span between the two bars: the board width by default, or the screen
    	// width less 50 starting at x 25 on short screens.
    	int barRange = cellSize<<3;
        if (GameCanvas.screenHeight < 250) {
        	barRange = GameCanvas.screenWidth-50;
        	boardX = 25; }
        
        for (int i = 0; i < playerCount; i++) {
    		Player player;
    		// A player with id -1 is skipped.
    		if ((player = (Player) players.elementAt(i)).id == -1) continue;
    		
            if(player.id != GameMidlet.localPlayer.id) AvatarCache.load(player);
    	    player.targetY = player.posY = GameCanvas.screenHeight - GameCanvas.softKeyHeight - UiMetrics.fontHeight/2;
    		
    		// When the baseline lies within the board's height, the bars are shifted left by
    		// barWidth+15*scale, clamped at 0.
    		if (player.posY < (cellSize<<3)) {
    			if ((boardX = this.boardX - barWidth - 15*UiMetrics.scale)<0)
    				boardX = 0;
    		}
    		
    		if (GameCanvas.screenWidth<160) { player.targetY = player.posY = GameCanvas.screenHeight-10; }
    		if (GameCanvas.layoutMode == 0 && GameCanvas.screenWidth > 200) { player.targetY = player.posY -= 10; }
    		
    		if (player.id == GameMidlet.localPlayer.id) {
    			// With boardX 24, scale 1 and barWidth 40, the local player sits at 24+15+40 = 79.
    			player.targetX = player.posX = playerBarX = boardX + 15*UiMetrics.scale + barWidth;
    			player.facing = 0; 
    			player.baseFacing = 0;
    		} else {
    			// With barRange 192 the opponent sits at 24+192-15-40 = 161, mirrored from the
    			// local player.
    			player.targetX = player.posX = opponentBarX = boardX + barRange - 15*UiMetrics.scale - barWidth;
    			player.baseFacing = player.facing = Actor.facingLeft;
    		}
    		player.frameTimer = 0;
    		player.animation = 0;
    		player.setAnimation(player.animation);
        }
    }
    
	/**
	 * Makes a new Piece for every cell from an 8x8 color array. data keeps the resting Y
	 * (gy*cellSize), and posY starts above the board by gx*cellSize+24. The upward kick vy is -20
	 * in column 7 and shrinks by one per column to -13 in column 0, so columns land at staggered
	 * times. Setting animating makes update run the settle checks once everything lands.
	 */
	final void fillBoard(byte[][] gemColors) { 
        animating = true; int dropHeight;
        for (int gy = 7; gy >= 0; gy--) {
            dropHeight = 20;
            for (int gx = 7; gx >= 0; gx--) {
                gems[gy][gx] = new Piece(gx*cellSize, gy*cellSize, gemColors[gy][gx]);
                gems[gy][gx].data = gems[gy][gx].posY;
                gems[gy][gx].vy = -dropHeight;
                dropHeight--;
                gems[gy][gx].falling = true;
                gems[gy][gx].posY = -(gx*cellSize+24);
            }
        }
    }

    public final void update() {
        // When neither a game nor a round is active, only the idle update runs.
        super.update(); if (!inGame && !roundActive) {updateIdle(); return;}
        // now is refreshed only while a deadline is set, because of the short-circuit. If the
        // deadline passes while the local player still holds the select command, the player leaves
        // the match.
        if (deadline != 0 && ((now=System.currentTimeMillis()) > deadline)) {
        	deadline = 0;
            if (turnPlayer == GameMidlet.localPlayer.id && leftCommand == playState) {
            	returnToMenu();
            	}
        }
        int gx, gy, i; byte count;
        boolean updateAnim = false, updateFall = false, updateMove = false;
        
        // Swap tween: each gem in mode 1 moves half the remaining distance per tick and snaps once
        // both halves are within 1. For example, posX 0 toward 24 goes 12, 18, 21, then (24-21)/2
        // = 1 snaps it to 24. A count of -1 means the gem has arrived.
        for (i = 63; i >= 0; i--) {
            if (gems[i/8][i%8] == null || gems[i/8][i%8].mode != 1) continue;
            Piece gem = gems[i/8][i%8];
            
            if (gem.posX==gem.targetX&&gem.posY==gem.targetY) { count = -1; } 
            else if (Math.abs((gem.targetX-gem.posX)/2)<=1&&Math.abs((gem.targetY-gem.posY)/2)<=1) {
                gem.posX = gem.targetX;
                gem.posY = gem.targetY;
                count = 0;
            } else {
                if (gem.posX != gem.targetX) gem.posX = gem.posX + (gem.targetX - gem.posX)/2;
                if (gem.posY != gem.targetY) gem.posY = gem.posY + (gem.targetY - gem.posY)/2;
                if (MathUtil.distance(gem.posX,gem.posY,gem.targetX,gem.targetY)<=gem.kind/5){count=2;} else { count=1;}
            }
            
            // An arrived gem returns to mode 0, which tells the code below that a swap tween has
            // finished.
            if (count == - 1) { gems[i/8][i%8].mode = 0; updateAnim = true; } 
            else { updateMove = true; }
        }
        
        if (updateAnim) {
            if (swapping) {
                // If neither swapped cell now completes a line of three, cursor and target are
                // exchanged and trySwap runs again, which animates the gems back and restores the
                // commands. Otherwise the local player reports the swap to the peer.
                if (!hasMatchAt(cursorIndex) && !hasMatchAt(swapTarget)) {
                    // No match: swap the two gems back
                    int previous = cursorIndex; cursorIndex = swapTarget; swapTarget = previous; trySwap();
                    leftCommand = playState; rightCommand = quitCommand;
                } else {
                    if (turnPlayer == GameMidlet.localPlayer.id) {NetworkSender.getInstance().sendSwap(swapTarget, cursorIndex); }
                }
                // This runs after any swap-back trySwap, so the return tween is not checked for
                // matches again.
                swapping = false; swapTarget = -1;
            }
        }
        
        // Gravity steps only while no swap tween moves. vx decays by 1 toward ±1, vy gains 2 per
        // tick, and a piece lands once posY reaches its resting Y in data.
        if (!updateMove) { // Gems done moving... next animation
            for (i = 63; i>= 0; i--) {
            	if (gems[i/8][i%8] == null || !gems[i/8][i%8].falling) continue;
                    gems[i/8][i%8].posX = gems[i/8][i%8].posX + gems[i/8][i%8].vx;
                    if (gems[i/8][i%8].vx > 1 || gems[i/8][i%8].vx<-1) { gems[i/8][i%8].vx = gems[i/8][i%8].vx-gems[i/8][i%8].vx/MathUtil.abs(gems[i/8][i%8].vx);}
                    gems[i/8][i%8].posY = gems[i/8][i%8].posY + gems[i/8][i%8].vy;
                    gems[i/8][i%8].vy = gems[i/8][i%8].vy + 2;
                 
                if (gems[i/8][i%8].posY >= gems[i/8][i%8].data) {
                    gems[i/8][i%8].posY = gems[i/8][i%8].data;
                    gems[i/8][i%8].falling = false;
                }
                else { updateFall = true; }
            }
            // Once every piece has landed after a fill or drop, the local player either checks for
            // a cascade with markMatches (when matchCheckDirty is set) or, when checkMovesPending
            // is set, restores the commands or reports that no moves are left.
            if (!updateFall && animating) {
                if (turnPlayer == GameMidlet.localPlayer.id) {
                    if (!checkMovesPending) {                    
                        if (matchCheckDirty) { markMatches(); }
                    } else {
                        if (hasPossibleMove()) { leftCommand = playState; rightCommand = quitCommand; }
                        else                     { NetworkSender.getInstance().sendNoMoves(); }
                    }
                    checkMovesPending = false;
                }
                animating = false;
            }
        }
        if (refillTimer != -1) { // Clears a growing square around the board centre
            // Clearing happens every fifth tick, since the timer steps by 2. The half-width is
            // refillTimer/10 around cell (4,4): 10 clears rows and columns 3..4, 20 clears 2..5,
            // 40 clears 0..7. Cells already at -1 produce no effect because spawnEffect ignores
            // type -1.
            if (refillTimer % 10 == 0) {
                for (gy = 4-refillTimer/10; gy < 4+refillTimer/10; gy++) {
                    for (gx = 4-refillTimer/10; gx < 4+refillTimer/10; gx++) {
                        spawnEffect(gems[gy][gx].posX+12, gems[gy][gx].posY+12, gems[gy][gx].color);
                        gems[gy][gx].color = -1; 
                    }
                }
            }
            refillTimer += 2;
            // At 50 the cleared cells are refilled by dropGems and the timer stops.
            if (refillTimer >= 50) { dropGems(); refillTimer = -1; }
        }
        Piece effect;
        
        for (i = 0; i < effects.size(); i++) {
            effect = (Piece) effects.elementAt(i);

            // Flashes start at life 1 and are removed when life reaches 3, so each lasts two
            // ticks.
            if (effect.life > 0) {
                effect.life++;
                if (effect.life == 3) { effects.removeElementAt(i--); continue; }
            }
            
            // Falling burst pieces use gravity 1 per tick. In mode 1, data climbs to 19 to pick
            // frames 0..3, and a piece is dropped once it falls below the view.
            if (effect.falling)  {
                effect.posX = effect.posX + effect.vx;
                    if (effect.vx > 1 || effect.vx<-1) { effect.vx = effect.vx-effect.vx/MathUtil.abs(effect.vx);}
                    effect.posY = effect.posY + effect.vy;
                    effect.vy = effect.vy + 1;
                
                if (effect.mode == 1 && effect.data < 19) { effect.data++; }
                if (effect.posY + boardY > GameCanvas.viewHeight) { effects.removeElementAt(i--); }
            } else {
                // Homing pieces keep their heading angle in vy, with y negated because screen y
                // grows downward. They turn by turnRate*mode until within 10 degrees of the
                // target, then lock on and speed up by 2 per tick.
                int angle = MathUtil.angle(effect.targetX - effect.posX, -(effect.targetY - effect.posY));
                if (MathUtil.abs(angle - effect.vy) > 10) { effect.vy -= effect.turnRate * effect.mode; effect.vy = MathUtil.normalizeAngle(effect.vy); } 
                else { effect.vy = angle; effect.value += 2; }

                if (effect.data >= 4) { effect.data = 0; }
                effect.data++;
                // Shifting right by 10 treats the MathUtil.cos and sin results as fixed point
                // scaled by 1024. A piece is removed once it is closer to the target than one
                // step.
                int dx = (effect.value * MathUtil.cos(effect.vy)) >> 10, dy = (-(effect.value * MathUtil.sin(effect.vy))) >> 10;
                if (MathUtil.distance(effect.posX, effect.posY, effect.targetX, effect.targetY) >= effect.value) {
                    effect.posX = effect.posX + dx; effect.posY = effect.posY + dy; 
                } else {
                    effects.removeElementAt(i--);
                }
            }
        } // end of 0 -> effects.size()
        
        Player player;
        // Runs an attack sequence shared through attackCountdown. A player whose attackPhase is -1
        // and who is within 10 px of targetX first starts the countdown (20 ticks, or 30 on a
        // bonus turn), then walks back to the bar when it expires. At -2, the arrival resets the
        // phase and plays the attack or hit action.
        for (i = 0; i < 2; i++) {
            player = (Player) players.elementAt(i);
            if (player.attackPhase == -1 && MathUtil.abs(player.targetX-player.posX) < 10) {
                if (attackCountdown == -2) {
                    attackCountdown = -1;
                    player.attackPhase = 0;
                    if (player.id == activePlayer) {
                        player.setState((byte) 10);
                        player.playAction(10);
                    } else {
                        player.animation = 0;
                        if (activePlayer != -1) { player.playAction(9); }
                    }
                    bonusTurn = false;
                    if (player.id == GameMidlet.localPlayer.id) { player.baseFacing = 0; }
                } else if (player.attackPhase == -1) {
            		// A player with a special ready emits a sparkle burst on every sixth tick.
            		if (player.specialReady && GameCanvas.tick % 6 == 3)   {spawnBurst(player.posX, player.posY-player.height, 0);}
                    if (attackCountdown==-1) {
                        int s;
                        for (s = 0; s < 2; s++) {
                            Player other = (Player) players.elementAt(s);
                            if (other.id != player.id) {
                                other.playAction(20); other.animation = 4;
                                other.inBattle = true;
                                player.inBattle = true;
                            }
                        }
                        
                        attackCountdown = 20;
                        if (bonusTurn) { attackCountdown = 30; }
                    } else if (attackCountdown >= 0) {
                        if (--attackCountdown == -1) {
                            attackCountdown = -2;
                            if (player.id == GameMidlet.localPlayer.id) { player.targetX = playerBarX; }
                            else                 { player.targetX = opponentBarX; }
                        }
                    }
            	}
            }
            // Pending HP is paid into hp at maxHp/100+1 per tick, capped at what remains. For
            // maxHp 250 the step is 3, so 7 pending goes 3, 3, 1.
            if (player.pendingHp>0) {
                int incrementAmt = player.maxHp/100+1;
                if (player.pendingHp-incrementAmt < 0)          incrementAmt = player.pendingHp;
                player.pendingHp -= incrementAmt;
                player.hp += incrementAmt; // HP +incrementAmt
            } else if (player.pendingHp < 0) {
                int incrementAmt = player.maxHp/100+1;
                if (player.pendingHp+incrementAmt > 0)          incrementAmt = -player.pendingHp;
                player.hp -= incrementAmt; // HP -incrementAmt
                player.pendingHp += incrementAmt;
            }
            
            // Mana uses the same step size, still derived from maxHp, with the same cap.
            if (player.pendingMana>0) {
                int incrementAmt = player.maxHp/100+1;
                if (player.pendingMana-incrementAmt < 0)          incrementAmt = player.pendingMana;
                player.pendingMana -= incrementAmt;
                player.mana += incrementAmt;
            } else if (player.pendingMana < 0) {
                int incrementAmt = player.maxHp/100+1;
                if (player.pendingMana+incrementAmt > 0)         incrementAmt = -player.pendingMana;
                player.mana -= incrementAmt;
                player.pendingMana += incrementAmt;
            }
        }

        Piece popup;
        // Score popups age by one per tick and are removed at 0.
        for (i = 0; i < scorePopups.size(); i++) {
            popup = (Piece) scorePopups.elementAt(i);
            popup.life--;
            if (popup.life <= 0) { scorePopups.removeElementAt(i--); }
        }
    }

    /**
     * Returns true when any single swap could make a line of three. For each cell it tests the 16
     * offset pairs in colOffsets and rowOffsets, skipping pairs that leave the board. For s=0,
     * cells (gy,gx+1) and (gy,gx-2) match (gy,gx), so moving the gem at gx-2 into gx-1 completes
     * the line. Every cell must be non-null.
     */
    final boolean hasPossibleMove() {
        int gx, gy, s;
        for (gy = 0; gy < 8; gy++) {
            for (gx = 0; gx < 8; gx++) {
                for (s = 0; s < colOffsets.length; s++) {
                    if (gy + rowOffsets[s][0] < 0 || gy + rowOffsets[s][0] >= 8 || gy + rowOffsets[s][1]<0 || gy+rowOffsets[s][1] >= 8 ||
                        gx + colOffsets[s][0] < 0 || gx + colOffsets[s][0] >= 8 || gx + colOffsets[s][1] < 0 || gx + colOffsets[s][1] >= 8) continue;
                    if (gems[gy][gx].color == gems[gy + rowOffsets[s][0]][gx+colOffsets[s][0]].color && gems[gy][gx].color == gems[gy + rowOffsets[s][1]][gx + colOffsets[s][1]].color) { return true; }
                }
            }
        }
        return false;
    }

    /**
     * type is a gem color that picks the effect. Color 0 and color 4 make bursts, color 5 makes
     * nothing, and colors 1..3 send homing pieces to the avatar or attack icon, the HP bar end, or
     * the mana bar end. Any other color keeps the target (0,0). Nothing spawns without a player
     * for turnPlayer.
     */
    private void spawnEffect(int x, int y, int type) {
    	int targetX = 0, targetY = 0;
        Piece part, piece;
        if (type == -1) return;
        
        Player player;
        if ((player = findPlayer(turnPlayer)) == null) return;
        
        switch (type) {
            case 0:
                spawnBurst(x+boardX, y+boardY, 0);
                return;
            case 1: targetX = player.posX; targetY = player.posY - player.height/2;
            
                // A player with attack charges receives the piece at the attack icon beside the
                // bar instead.
                if (player.attackCount > 0) { // Attack icon gem
                    if (player.id == GameMidlet.localPlayer.id) { targetX = playerBarX-20-7; }
                    else                { targetX = opponentBarX + 7+20; }
                    targetY = player.posY - 22;
                }
                
                break;
            case 2:
                // Targets the current end of the HP bar, which needs a non-zero maxHp (type 3 needs
                // maxMana instead). Local bars fill from the left, the opponent's from the right.
                if (player.id == GameMidlet.localPlayer.id) { targetX = playerBarX-20 - barWidth + player.hp*barWidth/player.maxHp; } 
                else                { targetX = opponentBarX + (barWidth-player.hp*barWidth/player.maxHp)+20; }
                targetY = player.posY - 2 - 10*UiMetrics.scale;
                break;
            // With playerBarX 79, barWidth 40, mana 50 and maxMana 100, the local target is
            // 79-20-40+20 = 39.
            case 3:
                if (player.id == GameMidlet.localPlayer.id) { targetX = playerBarX-20 - barWidth + player.mana*barWidth/player.maxMana; } 
                else                { targetX = opponentBarX + (barWidth-player.mana*barWidth/player.maxMana)+20; }
                targetY = player.posY - 5*UiMetrics.scale;
                break;
            case 4:
                spawnBurst(x+boardX, y+boardY, 4);
                
                return;
            case 5: return;
        }
        
        // A flash marks the start point. Color 1 then sends one homing piece and the other colors
        // send three.
        part = new Piece(x+boardX, y+boardY);
        part.life = 1;
        effects.addElement(part);
        
        for (int i = 0; i < ((type == 1) ? 1:3); i++) {
            piece = new Piece(x+boardX, y+boardY);

            piece.kind = type;
            piece.data = MathUtil.random(3);

            // Each piece starts on the bearing to the target, turned by mode*90 degrees with mode
            // taken from randomRange(-1,1), then is pushed 10 px along that heading. Speed starts
            // at 4 plus random(4) and turnRate at 10 plus random(5).
            piece.vx = (MathUtil.angle(targetX-x, -(targetY-y)));
            piece.mode = MathUtil.randomRange(-1,1);
            piece.vy = MathUtil.normalizeAngle(piece.vx + piece.mode*90);
            int dx = (10 * MathUtil.cos(piece.vy)) >> 10, dy = (-(10 * MathUtil.sin(piece.vy))) >> 10;
            piece.targetX = targetX;  piece.targetY = targetY;
            piece.posX += dx; piece.posY += dy;
            piece.data = 0;
            piece.value = 4+MathUtil.random(4);
            piece.turnRate = 10+MathUtil.random(5);
            
            effects.addElement(piece);
        }
    }

    /**
     * Adds a flash and three falling pieces with a random sideways speed and an upward speed of up
     * to random(100)/10. The value field keeps type.
     */
    private void spawnBurst(int x, int y, int type) {
        Piece piece, part; if (type == -1) return;
        
        part = new Piece(x, y);
        part.life = 1;
        effects.addElement(part);
        
        for (int i = 0; i < 3; i++) {
            int angle = MathUtil.randomRange(-1,1);
            piece = new Piece(x, y);
            piece.falling = true; piece.data = MathUtil.random(3);

            piece.vx = angle*(MathUtil.random(100)/10);
            piece.vy = -MathUtil.random(100)/10;
            
            piece.value = type;
            piece.mode = 1; piece.life = 0;
            
            effects.addElement(piece);
        }
    }

    /**
     * Checks six line patterns through idx: two cells to the left, above, to the right or below,
     * or one cell on each side horizontally or vertically. For idx 19 (row 2, col 3), s=0 compares
     * (2,2) and (2,1). It is false whenever nothing is selected or a fall is running.
     */
    private boolean hasMatchAt(int idx) {
        if (swapTarget == -1 || animating) return false;
        for (int s = 0; s < colOffsetsSwap.length; s++) {
            if ((idx/8)+rowOffsetsSwap[s][0] < 0 || (idx/8)+rowOffsetsSwap[s][0] >= 8 || (idx/8)+rowOffsetsSwap[s][1] < 0 || (idx/8)+rowOffsetsSwap[s][1] >= 8 || 
                (idx%8)+colOffsetsSwap[s][0] < 0 || (idx%8)+colOffsetsSwap[s][0] >= 8 || (idx%8)+colOffsetsSwap[s][1] < 0 || (idx%8)+colOffsetsSwap[s][1] >= 8) continue;
            if (gems[idx/8][idx%8].color == gems[(idx/8)+rowOffsetsSwap[s][0]][(idx%8)+colOffsetsSwap[s][0]].color && gems[idx/8][idx%8].color == gems[(
                idx/8)+rowOffsetsSwap[s][1]][(idx%8)+colOffsetsSwap[s][1]].color) { return true; }
        }
        return false;
    }

    public final void handleInput() {
        super.handleInput();
        // A press inside the board sets the cursor only when nothing is selected. With pointer
        // (100,50), boardX 24, boardY 14 and cell 24, gx is 3 and the row is 36/24 = 1, so
        // cursorIndex is 11.
        if (GameCanvas.pointerPressed && GameCanvas.isPointerIn(boardX, boardY, (cellSize<<3), (cellSize<<3)) && swapTarget == -1) {
            GameCanvas.pointerPressed = false;
                        
            int gx = (GameCanvas.pointerX - boardX)/cellSize;
            cursorIndex = ((GameCanvas.pointerY - boardY)/cellSize*8)+gx;
            
            touchActive = true;
        }
        if (!swapping && !animating && leftCommand == playState && leftCommand != noCommand) {
            if (touchActive) {
                if (GameCanvas.pointerDragged) {
                    int dx = GameCanvas.dragX();
                    int dy = GameCanvas.dragY();

                    // A drag beyond half a cell selects the cursor and swaps it with the
                    // neighbour. A negative dragX picks the right neighbour and a negative dragY
                    // the one below. The column and row checks stop the index from wrapping into
                    // another row.
                    if (dx < -cellSize/2) { if (cursorIndex%8<7) { swapTarget = cursorIndex; cursorIndex = cursorIndex + 1; touchActive = false; trySwap(); } } 
                    else if (dx > cellSize/2) { if (cursorIndex%8>0) { swapTarget = cursorIndex; cursorIndex = cursorIndex-1; touchActive = false; trySwap(); } } 
                    else if (dy < -cellSize/2) { if (cursorIndex/8<7) { swapTarget = cursorIndex; cursorIndex = cursorIndex+8; touchActive = false; trySwap(); } } 
                    else if (dy > cellSize/2) { if (cursorIndex/8>=1) { swapTarget = cursorIndex; cursorIndex = cursorIndex-8; touchActive = false; trySwap(); } }
                }
                
                // Releasing the pointer ends the touch, so a new press is needed before the next
                // drag.
                if (GameCanvas.pointerReleased) { GameCanvas.pointerReleased = false; touchActive = false; }
            }
        }
        
        if (inGame && leftCommand != noCommand) {
            // Keys 2, 4, 6 and 8 move the cursor up, left, right and down. trySwap acts only when
            // a gem is already selected, so moving from a selection performs the swap with that
            // neighbour.
            if (GameCanvas.isKeyPressed(2)) { if (!swapping && !animating) { if (cursorIndex/8 >= 1) cursorIndex -=8; trySwap(); return; } }
            else if (GameCanvas.isKeyPressed(4)) { if (!swapping && !animating) { if (cursorIndex%8 > 0) cursorIndex--; trySwap(); return; } }
            else if (GameCanvas.isKeyPressed(6)) { if (!swapping && !animating) { if (cursorIndex%8 < 7) cursorIndex++; trySwap(); return; } }
            else if (GameCanvas.isKeyPressed(8)) { if (!swapping && !animating) { if (cursorIndex/8 < 7) cursorIndex +=8; trySwap(); } }
        }
    }
    
    boolean swapping = false;
    /**
     * Exchanges the colors and positions of the two Piece objects while leaving them in their
     * array slots, and sets both to mode 1 so update tweens them. Hiding the soft commands and
     * setting swapping blocks further input until the tween ends.
     */
    final void trySwap() {
        if (swapTarget == -1 || animating) return;
        leftCommand = noCommand; rightCommand = null; swapping = true; touchActive = false;
            Piece src; Piece dst;

            src = gems[(cursorIndex)/8][cursorIndex%8];
            dst = gems[swapTarget/8][swapTarget%8];
            int tempX = src.posX; int tempY = src.posY;
            short tempC = src.color;
            src.posX = dst.posX; src.posY = dst.posY; src.color = dst.color;
            dst.posX = tempX; dst.posY = tempY;  dst.color = tempC;
            dst.mode = 1;   src.mode = 1;
    }
    /**
     * For each cell, counts the run of equal colors to its right within the row and below it
     * within the column. A count above 1 means three or more, and the whole run is marked. A row 1
     * of A A A B gives s=2 at ix 8, marking 8, 9 and 10. Cells of -2 never start a run.
     */
    final void markMatches() {
        int ix, gx;
        boolean cleanField = false;
        
        for (ix = 0; ix < 64; ix++) {
            if (gems[ix/8][ix%8].color == -2) continue;
            int s = 0;
            
            for (gx = ix+1; (gx%8)<8 && gx<(8<<3) && (gx/8)==(ix/8); gx++) {
                if (gems[ix/8][ix%8].color == gems[gx/8][gx%8].color) { s++; }
                else break;
            }
            if (s>1) {
                for (gx = ix; gx < ix+s+1; gx++) { gems[gx/8][gx%8].marked = true; cleanField = true; }
            }
            s = 0;
            for (gx = ix+8; gx<(8<<3) && (gx%8)==(ix%8); gx+=8) {
                if (gems[ix/8][ix%8].color == gems[gx/8][gx%8].color) { s++; }
                else break;
            }
            if (s>1) {
                for (gx = ix; gx < ix+((8*(s+1))); gx+=8) { gems[gx/8][gx%8].marked = true; cleanField = true; }
            }
        }
        // Marked cells are sent to the peer. When nothing matched, a deferred reset leaves the
        // match.
        if (cleanField) {
            NetworkSender.getInstance().sendChangedCells(gems);
        } else {
            if (deferredReset) {
                deferredReset = false;
                returnToMenu();
            }
        }
    }
    
    /**
     * For each column, bottom up, every cleared (-1) cell pulls the colors above it down one row.
     * Each moved piece starts falling from the posY of the piece above it, toward rest Y
     * row*cellSize, with kicks of 4, 5 and so on. The top cell becomes -2 and is lifted 24 px.
     */
    private void dropGems() {
        for (int gx = 0; gx < 8; gx++) {
            for (int gy = 7; gy >= 0; gy--) {
                if (gems[(((gy<<3)+gx)/8)][((gy<<3)+gx)%8].color != -1) continue;
                
                int fallHeight = 4; final int target = (gy<<3)+gx;
                animating = true;
                for (int sy = target; (sy/8) > 0; sy -= 8) {
                    gems[sy/8][sy%8].color = gems[(sy-8)/8][(sy-8)%8].color;
                    gems[sy/8][sy%8].data = (sy/8)*cellSize; if (!gems[sy/8][sy%8].falling) {
                        gems[sy/8][sy%8].vy = -fallHeight; fallHeight++;
                        gems[sy/8][sy%8].falling = true;
                    }
                    gems[sy/8][sy%8].posY = gems[(sy-8)/8][(sy-8)%8].posY;
                }
                gems[0][target%8].color = -2;
                gems[0][target%8].data = 0; if (!gems[0][target%8].falling) {
                    gems[0][target%8].vy = -fallHeight;
                    gems[0][target%8].falling = true; gems[0][target%8].posY = 0;
                }
                gems[0][target%8].posY = gems[0][target%8].posY-24;
                // Undoing the loop's decrement re-examines the same row, because the color shifted
                // in may also be -1. When rows 6 and 7 are both empty, row 7 is shifted twice.
                gy++;
            }
        }
    }
    
    public final void paint(Graphics g) { paintBoard(g); super.paint(g); }
    public final void paintBoard(Graphics g) {
    	super.paintBoard(g);
        if (inGame) {
            GameCanvas.resetGraphics(g);
            g.translate(boardX, boardY);

            ImageEntry gemImg;
            // Score popups sit in a row below the board, drawn from a strip with 16 px per color.
            // Local popups run rightward from s*17 - cellSize/2 + 8 and the opponent's run
            // leftward from the far edge. s counts every popup.
            if (ImageBank.get((short) 876).id != -1) {
                for (int s = 0; s < scorePopups.size(); s++) {
                    Piece popup = (Piece) scorePopups.elementAt(s);
                    // popupX is the horizontal position. Popups for the player stored in data sit in
                    // a row below the board, from the left for the local player and from the right
                    // for the opponent.
                    int popupX = s*17 - cellSize/2+8;
                    if (popup.data != GameMidlet.localPlayer.id) { popupX = ((cellSize<<3)) - s*17 + cellSize/2-8; }
                    g.drawRegion(ImageBank.get((short) 876).image, 0, popup.color<<4, 16, 16, 0, popupX, ((cellSize<<3)) + cellSize, 3);
                    
                    GameCanvas.smallFont.drawString(g, String.valueOf(popup.value), popupX, ((cellSize<<3))+cellSize-UiMetrics.fontHeight/2, 2);
                }
            }
     
            // The clip admits the half-cell frame around the board, in board-relative coordinates
            // after the translate.
            g.setClip(-cellSize/2, -cellSize/2, ((cellSize<<3))+cellSize, ((cellSize<<3))+cellSize);
            
            ImageEntry cursor;
            // On the local turn the cursor is hidden one tick in ten so it blinks. While a gem is
            // selected, the cursor alternates between the first and second frame rows of its
            // image.
            if (this.cursorIndex >= 0 && gems[this.cursorIndex/8][this.cursorIndex%8] != null && (this.turnPlayer != GameMidlet.localPlayer.id || GameCanvas.tick % 10 != 5)) {
                cursor = ImageBank.get((short)(GameCanvas.screenHeight > 250 ? 878:879));
                if (cursor.id != -1) {
                    boolean blink = swapTarget != -1 && (GameCanvas.tick % 6 < 3);
                    g.drawRegion(cursor.image, 0, (blink?1:0)*cellSize, cellSize, cellSize, 0, gems[this.cursorIndex/8][this.cursorIndex%8].posX, gems[this.cursorIndex/8][this.cursorIndex%8].posY, 0);
                }
            }
            
            gemImg = ImageBank.get((short) (GameCanvas.screenHeight>250?875:876));
            
            if (gemImg.id != -1) {
                for (int y=0; y< 8; y++) {
                    for (int s=0; s< 8; s++) {
                        // Negative colors (-1 cleared, -2 waiting) and null cells are skipped.
                        // Each other gem is drawn from row color*gemPixelSize of the strip.
                        if (gems[y][s] == null ||gems[y][s].color<0) continue;
                        g.drawRegion(gemImg.image, 0, gems[y][s].color * gemPixelSize, gemPixelSize,	gemPixelSize,	0, gems[y][s].posX, gems[y][s].posY, 0);
                    }
                }
            } 
            
            GameCanvas.resetGraphics(g);
            if (GameCanvas.screenWidth > 160) { paintBackground(g); }
            paintPlayers(g);
            GameCanvas.resetGraphics(g);
            
            String timeText = "";
            
            if (deadline != 0) {
            	// The remaining seconds are -(now - deadline)/1000; a deadline 15000 ms ahead
            	// shows "15". This uses the now stored by update.
            	long   seconds = (   now-deadline)/1000;
                timeText = timeText + (-seconds);
            }
            
        	GameCanvas.largeFont.drawString(g, timeText, boardX+((cellSize<<3)/2), boardY+((cellSize<<3))+GameCanvas.largeFont.getHeight() + 2, 2);
        	
            paintEffects(g);
        }else{
        	paintBackground(g);
        }
    }
    
    /**
     * Fills a 10x10 checkerboard starting one cell above and left of the board. The clip therefore
     * shows only a half-cell border around the 8x8 area, framed by two black rectangles.
     */
    public final void paintGrid(Graphics g) { 
    	g.setClip(boardX - cellSize/2, boardY - cellSize/2,((cellSize<<3))+cellSize+1,((cellSize<<3))+cellSize+1);
        for (int x = 0; x < 10; x++) {
        	for (int y = 0; y < 10; y++) {
                if ( y%2 == x%2) { g.setColor(0x4F4F4F); } else{ g.setColor(0x292929); }
                g.fillRect(boardX-cellSize+x*cellSize, boardY+y*cellSize-cellSize, cellSize, cellSize);
            }
        }
        g.setColor(0);
        g.drawRect(boardX - cellSize/2, boardY - cellSize/2,((cellSize<<3))+cellSize,((cellSize<<3))+cellSize);
        g.drawRect(boardX - cellSize/2 + 1, boardY - cellSize/2 + 1,((cellSize<<3))+cellSize-2,((cellSize<<3))+cellSize-2);
    }
    
    
    /**
     * Draws an attack icon while the countdown runs, then each player's name, numbers, attack
     * charge icon and the HP and mana bars. maxHp and maxMana must be non-zero.
     */
    private void paintPlayers(Graphics g) {
        int hpFillOffset = 0, manaFillOffset = 0;
        for (int i = 0; i < 2; i++) {
        	Player player = (Player) players.elementAt(i);
            ImageEntry attackImage;
            if (attackCountdown != -1 && player.attackPhase == -1&&player.animation == 0) {
            	attackImage = ImageBank.get((short)(bonusTurn?882:881));	if (attackImage.id != -1){	g.drawRegion(attackImage.image, 0, 48*UiMetrics.scale*(GameCanvas.tick % 6 < 3 ? 0 : 1), 48*UiMetrics.scale, 48*UiMetrics.scale, 0, player.posX, player.posY - player.height/2, 3); }
            }

            int barXBase, pendingHpOffset, pendingManaOffset, numberXOffset, numberAnchor, iconXOffset, countXOffset;
            if (player.id == GameMidlet.localPlayer.id) {
            	barXBase=playerBarX-(10+10*UiMetrics.scale + barWidth);
                hpFillOffset=0; pendingManaOffset = 0;
                pendingHpOffset=0; manaFillOffset = 0;
                numberXOffset=-2;numberAnchor=1;iconXOffset= barWidth-7;countXOffset=barWidth-16*UiMetrics.scale;
                
                if (GameCanvas.screenWidth>160) {GameCanvas.smallFont.drawString(g, player.getName() + " " + Texts.nameSuffix(), barXBase + barWidth, player.posY, 1);
                }
            } else {
                barXBase=opponentBarX+(10+10*UiMetrics.scale);
                // Opponent bars fill from the right: with hp 30, maxHp 100 and barWidth 40, the
                // fill is 12 wide at offset 28.
                hpFillOffset+=barWidth-player.hp*barWidth/player.maxHp; manaFillOffset+=barWidth-player.mana*barWidth/player.maxMana;
                pendingHpOffset=barWidth-(player.hp+player.pendingHp)*barWidth/player.maxHp; pendingManaOffset=barWidth-(player.mana+player.pendingMana)*barWidth/player.maxMana;
                numberXOffset=barWidth+2;numberAnchor = 0;
                iconXOffset=8;  countXOffset=16*UiMetrics.scale;

                if (GameCanvas.screenWidth>160) {GameCanvas.smallFont.drawString(g, player.getName() + " " + Texts.nameSuffix(), barXBase , player.posY, 0);
                }
            }
            int barYOffset = UiMetrics.fontHeight;
            
            GameCanvas.smallFont.drawString(g, String.valueOf(player.hp), barXBase+numberXOffset, player.posY - 2*barYOffset + 3*UiMetrics.scale-UiMetrics.fontHeight/2, numberAnchor);
            GameCanvas.smallFont.drawString(g, String.valueOf(player.mana), barXBase+numberXOffset, player.posY - barYOffset + 3*UiMetrics.scale-UiMetrics.fontHeight/2, numberAnchor);

            // The attack icon shows while charges remain, or blinks while blinkTimer counts down.
            // The timer only decreases while the icon branch runs.
            if ((player.attackCount > 0 && player.blinkTimer <= 0)||(player.blinkTimer > 0 && GameCanvas.tick % 6 < 3)) {
                ImageBank.draw(g, 880, barXBase+iconXOffset, player.posY - barYOffset*3, 3);
                GameCanvas.smallFont.drawString(g, String.valueOf(player.attackCount), barXBase+countXOffset, player.posY-barYOffset*3-UiMetrics.fontHeight/2, numberAnchor);
                if (player.blinkTimer > 0) {player.blinkTimer--;}
            }

            // While HP is pending, the background and the fill alternate every three ticks.
            if (player.pendingHp != 0&&GameCanvas.tick % 6 >= 3) { g.setColor(0x1D1E1E); } else g.setColor(0x0);
            g.fillRect(barXBase, player.posY - 2*barYOffset, barWidth, 6*UiMetrics.scale);
            
            g.fillRect(barXBase, player.posY - barYOffset, barWidth, 6*UiMetrics.scale);
            
            if (player.pendingHp > 0) {g.setColor(0xFD0A0A);
                g.fillRect(barXBase+pendingHpOffset, player.posY-4-10*UiMetrics.scale, (player.hp+player.pendingHp)*barWidth /player.maxHp, 6*UiMetrics.scale);
            }
            if (player.pendingHp != 0&&GameCanvas.tick % 6 >= 3){g.setColor(0xFF5959);} else {g.setColor(0xFF0000);
            }
            g.fillRect(barXBase+hpFillOffset, player.posY - 2*barYOffset, player.hp*barWidth /player.maxHp, 6*UiMetrics.scale);
            
            g.setColor(0xD7B7B9); 
            g.drawRect(barXBase, player.posY-2*barYOffset,barWidth, 6*UiMetrics.scale);
            g.drawRect(barXBase, player.posY-1*barYOffset, barWidth, 6*UiMetrics.scale);
            
            if (player.pendingMana > 0) { g.setColor(0x398DFF);
            g.fillRect(barXBase+pendingManaOffset, player.posY-barYOffset+1, (player.mana+player.pendingMana) *barWidth/player.maxMana,6*UiMetrics.scale-1);
            }
            
            // The mana fill blinks while mana is pending or a special is ready.
            if ((player.pendingMana == 0 && !player.specialReady) || GameCanvas.tick % 6 < 3) { g.setColor(0x0490EF); } else{ g.setColor(0x67C1FF); }
            g.fillRect(barXBase+manaFillOffset, player.posY-barYOffset+1, player.mana*barWidth/player.maxMana, 6*UiMetrics.scale-1);
        }
    }
    private void paintEffects(Graphics g) {
        for (int s = 0; s < effects.size(); s++) {
            Piece effect = (Piece) effects.elementAt(s);
            // Flashes use image 877. Falling pieces use frame data/5, which gives 0..3 for data up
            // to 19, and homing pieces use frame data/2+1.
            if (effect.life > 0) {
                ImageBank.draw(g, 877, effect.posX, effect.posY, 3);   
            } else if (effect.falling) {

                gemSprites.drawFrame(effect.data/5, effect.posX, effect.posY, 0, 3, g);
            } else {
                if (effect.value >= 0) {
                    gemSprites.drawFrame(effect.data/2+1, effect.posX, effect.posY, 0, 3, g);
                }
            }
        }
    }

    /**
     * Each row s gives the column and row offsets of two cells that, with the tested cell, form a
     * line in hasMatchAt. The pairs are two left, two up, two right, two down, left and right, up
     * and down.
     */
    private static final int colOffsetsSwap[][] = {{-1,-2},{0,0},{1,2}, {0,0}, {-1,1},{0,0}};
    private static final int rowOffsetsSwap[][] = {{0,0},{-1,-2},{0,0}, {1,2}, {0,0},{-1,1}};
    /**
     * Each row s gives two offsets whose cells, if they match the tested cell, show that one swap
     * would make a line. hasPossibleMove uses these.
     */
    private static final int colOffsets[][] = {{1,-2},{1,-1},{1,-1},{1,3},{1,2},{1,2}, {0,0},{0,-1},{0,1}, {0,0},{0,-1},{0,1},{-1,1},{-1,1},{-1,-1},{1,1}};
    private static final int rowOffsets[][] = {{0,0},{0,-1},{0,1},{0,0},{0,-1},{0,1},   {1,3},{1,2},{1,2},{1,-2},{1,-1},{1,-1},{-1,-1},{1,1},{-1,1},{-1,1}};
    private boolean touchActive = false;
    private int barWidth;
    private Vector scorePopups = new Vector();
    boolean dialogShown = false;
    public boolean bonusTurn = false;
    /**
     * checkMovesPending and matchCheckDirty choose what update does once falls settle.
     * deferredReset makes markMatches leave the match when no lines remain.
     */
    boolean checkMovesPending, matchCheckDirty, deferredReset;
    /**
     * Applies a result for the turn player. It marks the cleared indices and, on tall views,
     * counts them into one popup per color, adding 20 ticks per extra gem. It then clears the
     * marked cells with effects, drops the columns, and writes the spawned colors into the given
     * cells. Combo messages are shown, and for each other player with pending damage, the turn
     * player's attack sequence starts.
     */
    public final void applyResult(byte[] indices, CellUpdate[] spawns, byte combos, Vector comboTexts) {
    	Piece popup;boolean found;
    	
        for (int k = 0; k < indices.length; k++) {
            gems[indices[k]/8][indices[k]%8].marked = true;
            if (GameCanvas.viewHeight>300) { 
                found = false;
                for (int s = 0; s < scorePopups.size(); s++) {
                    popup = (Piece) scorePopups.elementAt(s);
                    if (popup.color == gems[indices[k]/8][indices[k]%8].color) {
                        popup.life+=20; found = true;
                        popup.value++;
                        break;
                    }
                }
                
                if (!found) {
                    popup = new Piece();
                    popup.color = gems[indices[k]/8][indices[k]%8].color;
                    // data keeps the turn player so paintBoard places the popup on that player's
                    // side.
                    popup.life = 40; popup.value = 1; popup.data = turnPlayer;
                    scorePopups.addElement(popup);
                }
            }
        }
        
        byte gx, gy;
        for (gy = 0; gy < 8; gy++) {
            for (gx = 0; gx < 8; gx++) {
                if (gems[gy][gx].marked) {
                    gems[gy][gx].marked = false;
                    spawnEffect(gems[gy][gx].posX + 12, gems[gy][gx].posY+12, gems[gy][gx].color);
                    gems[gy][gx].color = -1;
                }
            }
        }
        // dropGems must run before the spawns so the new colors land in the top cells it marked
        // -2.
        dropGems();
    
        int cellID;
        
        for (int k = 0; k < spawns.length; k++) {
            cellID = spawns[k].index;
            gems[cellID/8][cellID%8].color = spawns[k].color;
        }

        if (combos > 1)	GameCanvas.showMessage("Combo x" + combos,GameCanvas.centerX,GameCanvas.centerY,1,20);
        if (comboTexts.size() > 0) {
            for (int k =0; k < comboTexts.size(); k++) {
                // Each combo text is passed 30 times k as its last argument, so the texts are
                // staggered.
                GameCanvas.showMessage((String)comboTexts.elementAt(k), GameCanvas.centerX,GameCanvas.centerY+40,1,k*30);
            }
        }
        
        Player player;
        for (int k = 0; k < 2; k++) {
            player = (Player) players.elementAt(k);
            player.stance = 4;
            
            if (player.id == turnPlayer || player.pendingDamage <= 0) continue;

            Player mover;
            
            // Setting attackPhase to -1 lets update's attack sequence start once the mover nears
            // its target.
            if ((mover = findPlayer(turnPlayer)).attackPhase != -1)
            	mover.moveTo(player.posX, player.posY);
            mover.attackPhase = -1;
            if (player.attackCount > 0) { player.blinkTimer = 20; }
        }
        GameCanvas.requestRepaint();
    }
    /**
     * Clears the game and dialog flags, hides the dialog and resets every player in the list.
     */
    public final void reset() {
        super.reset();
        
        inGame = dialogShown = false;
        MessageDialog.getInstance().hide();
        activePlayer = -1;
        Player player;
        for (int i = 0; i < players.size(); i++) {
            player = (Player) players.elementAt(i);
            player.resetState();

            player.stance = 4;
            
        }
    }
    
    /**
     * Sizes the dialog to the widest line plus 20, at least 176, and at least 240*scale on screens
     * 240 or wider. It centres the dialog horizontally and sets it 10 px above the soft keys.
     * Clearing turnPlayer and the menu stops board moves while the dialog shows.
     */
    public final void showDialog(Vector lines) {
        int i; MessageDialog dialog = MessageDialog.getInstance();

        dialog.title = "";
        
        dialog.titleWidth = GameCanvas.dialogFont.stringWidth(dialog.title) + 20*UiMetrics.scale;
        if (dialog.titleWidth < 50+20*UiMetrics.scale) { dialog.titleWidth = 50+20*UiMetrics.scale; }
        
        dialog.lines = lines;
        dialog.height = dialog.lines.size()*UiMetrics.lineHeight + (UiMetrics.padding<<1) + 10 + DialogStyle.footerHeight;
        dialog.width = 0;
        
        String text;
        for (i = 0; i < dialog.lines.size(); i++) {
            text = (String) dialog.lines.elementAt(i);
            if (GameCanvas.dialogFont.stringWidth(text) + 20 > dialog.width) { dialog.width = GameCanvas.dialogFont.stringWidth(text) + 20; }
        }

        if (dialog.width < 176) { dialog.width = 176; }
        if (GameCanvas.screenWidth >= 240&&dialog.width < 240*UiMetrics.scale) { dialog.width = 240*UiMetrics.scale; }
        dialog.x = (GameCanvas.screenWidth - dialog.width) / 2;
        
        dialog.y = (GameCanvas.viewHeight) - GameCanvas.softKeyHeight- dialog.height - 10;
        MessageDialog.getInstance().leftCommand = new SoftCommand(Texts.ok, -1, this);
        leftCommand = closeCommand; rightCommand = null; turnPlayer = -1;
        clearTurn();
        
        activeMenu = null;
        
        dialogShown = true;
    }
    
    /**
     * Overwrites only the colors, so every Piece must already exist from fillBoard; positions and
     * motion are left unchanged.
     */
    public final void setBoard(byte[][] colors) {
        for (int i = 7; i >= 0; i--) {
            for (int j = 7; j >= 0; j--) {
                gems[i][j].color = colors[i][j];
            }
        }
    }
    
}
