package unnamed;

import java.util.Vector;

/** Auto pem: while it is on, a pem to each avatar of the pem list every kv.c ms. */
public final class ko extends km {
    boolean on() {
        return kn.a_2;
    }

    void sendTo(cy avatar) {
        NetworkSender.getInstance().sendInt11(avatar.a);
    }

    Vector list() {
        return kn.b;
    }

    long pause() {
        return kv.c;
    }
}
