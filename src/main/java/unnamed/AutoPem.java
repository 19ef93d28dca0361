package unnamed;

import java.util.Vector;

/** Auto pem: while it is on, a pem to each avatar of the pem list every kv.c ms. */
public final class AutoPem extends AutoKiss {
    boolean on() {
        return PemList.a_2;
    }

    void sendTo(KissAvatar avatar) {
        NetworkSender.getInstance().sendInt11(avatar.a);
    }

    Vector list() {
        return PemList.b;
    }

    long pause() {
        return AutoPauses.c;
    }
}
