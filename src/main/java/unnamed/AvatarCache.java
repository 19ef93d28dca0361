/*
 * Names a player by scanning the world screen's avatars for a matching id. If none matches and no
 * name is set, it falls back to "#" plus the id, so player 42 becomes "#42".
 */
package unnamed;

/** Fills in a player met in a match from the avatars the world screen knows. */
public final class AvatarCache {
    public static void load(Player player) {
        for (int i = 0; i < WorldScreen.getInstance().avatars.size(); i++) {
            Avatar avatar = (Avatar) WorldScreen.getInstance().avatars.elementAt(i);
            if (avatar.id == player.id) player.name = avatar.name;
        }
        if (player.name == null) player.name = "#" + player.id;
    }
}
