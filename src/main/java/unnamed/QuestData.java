/*
 * Plain quest record; needs and amounts are parallel arrays read at the same index.
 */
package unnamed;

public final class QuestData {
    public short itemId;
    public short[] needs;
    public short[] amounts;
    public String label;
    public short points;
    public short stage;
}
