package unnamed;

/** Fills in a player met in a match from the avatars the world screen knows. */
public final class AvatarCache {
    public static void load(Player player) {
        for (int i = 0; i < WorldScreen.a().avatars.size(); i++) {
            Avatar avatar = (Avatar) WorldScreen.a().avatars.elementAt(i);
            if (avatar.ag == player.id) player.name = avatar.ah;
        }
        if (player.name == null) player.name = "#" + player.id;
    }
}
