package unnamed;

/** The notices the game shows. */
public final class Notices {
    private static Notices instance;
    private static final String[] texts = { "", "", "", "Cấp của bạn dưới 20: hãy lên cấp để chơi đủ mọi phần." };

    public static Notices getInstance() {
        if (instance == null) instance = new Notices();
        return instance;
    }

    /** Shows notice id. */
    public void show(short id) {
        main.Common.showMessage(texts[id]);
    }
}
