package unnamed;

/** The folder of resources that loads read from while it is open. */
public final class ResourcePack {
    static String folder = "";

    public static void open(String name) {
        folder = name + "/";
    }

    public static void close() {
        folder = "";
    }
}
