package unnamed;

/** An action a menu item runs. */
public interface MenuAction {
    void run();
}
