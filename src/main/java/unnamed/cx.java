package unnamed;

/** An avatar in the pem list. */
public final class cx extends cy {
    public cx(int ag, String ah) {
        super(ag, ah);
    }
}
