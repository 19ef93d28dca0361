package unnamed;

/** The notices the game shows. */
public final class bx {
    private static bx instance;
    private static final String[] texts = { "", "", "", "Cấp của bạn dưới 20: hãy lên cấp để chơi đủ mọi phần." };

    public static bx a() {
        if (instance == null) instance = new bx();
        return instance;
    }

    /** Shows notice id. */
    public void a(short id) {
        main.a.d(texts[id]);
    }
}
