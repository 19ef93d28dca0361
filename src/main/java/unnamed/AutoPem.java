/*
 * Reuses AutoKiss's loop with the pem flag, the pem send, the pem list and the pem pause swapped
 * in. Its list holds the same KissAvatar type.
 */
package unnamed;

import java.util.Vector;

/** Auto pem: while it is on, a pem to each avatar of the pem list every AutoPauses.pemPause ms. */
public final class AutoPem extends AutoKiss {
    boolean on() {
        return PemList.on;
    }

    void sendTo(KissAvatar avatar) {
        NetworkSender.getInstance().sendPem(avatar.id);
    }

    Vector list() {
        return PemList.avatars;
    }

    long pause() {
        return AutoPauses.pemPause;
    }
}
