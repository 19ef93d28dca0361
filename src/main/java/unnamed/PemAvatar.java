package unnamed;

/** An avatar in the pem list. */
public final class PemAvatar extends KissAvatar {
    public PemAvatar(int ag, String ah) {
        super(ag, ah);
    }
}
