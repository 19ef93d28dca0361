package unnamed;

/** An action a menu item runs. */
public interface z {
    void a();
}
