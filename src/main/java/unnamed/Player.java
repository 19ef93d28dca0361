package unnamed;

/** A player: the local one, or one met in a match. */
public class Player {
    public int id;
    private String name;

    public Player(int id, String name) {
        this.id = id;
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
