package unnamed;

import main.GameCanvas;

/** Shows the screens. */
public final class eg {
    private static eg instance;

    public static eg a() {
        if (instance == null) instance = new eg();
        return instance;
    }

    /** Shows the screen in a mode. */
    public void a(c screen, int mode) {
        screen.mode = mode;
        GameCanvas.show(screen);
    }

    /** Places an item in the farm's cell slot; a creature (50 to 99) wanders the field instead. */
    public void b(c farm, int slot, short id) {
        if (id >= 50 && id < 100) {
            WanderingEnemy creature = new WanderingEnemy(1, (byte) id);
            creature.b();
            cw.creatures.addElement(creature);
        } else {
            cw.cell(slot).b = id;
        }
    }
}
