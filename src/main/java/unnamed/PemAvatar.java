package unnamed;

/** An avatar in the pem list. */
public final class PemAvatar extends KissAvatar {
    public PemAvatar(int id, String name) {
        super(id, name);
    }
}
