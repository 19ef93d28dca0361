/*
 * Holds the facing value 1, which Creature sets when stepping left.
 */
package unnamed;

/** Something drawn on the screen that faces a side. */
public class Actor {
    public static final int facingLeft = 1;
}
