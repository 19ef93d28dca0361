package unnamed;

import main.GameCanvas;

/** Shows the screens. */
public final class ScreenManager {
    private static ScreenManager instance;

    public static ScreenManager getInstance() {
        if (instance == null) instance = new ScreenManager();
        return instance;
    }

    /** Shows the screen in a mode. */
    public void show(Screen screen, int mode) {
        screen.mode = mode;
        GameCanvas.show(screen);
    }

    /** Places an item in the farm's cell slot; a creature (50 to 99) wanders the field instead. */
    public void placeItem(Screen farm, int slot, short id) {
        if (id >= 50 && id < 100) {
            WanderingEnemy creature = new WanderingEnemy(1, (byte) id);
            creature.place();
            FarmScreen.creatures.addElement(creature);
        } else {
            FarmScreen.cell(slot).item = id;
        }
    }
}
