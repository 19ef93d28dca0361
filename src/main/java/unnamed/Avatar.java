/*
 * An unchangeable id and name pair that AvatarCache looks up by id.
 */
package unnamed;

/** An avatar around the player. */
public final class Avatar {
    public final int id;
    public final String name;

    Avatar(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
