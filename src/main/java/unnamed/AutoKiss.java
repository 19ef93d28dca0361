/*
 * Runs a loop that, while switched on, sends one message to every avatar of a list and then sleeps
 * for a pause. Four small methods pick the flag, the message, the list and the pause, so AutoPem
 * reuses the loop by overriding them.
 */
package unnamed;

import java.util.Vector;

/** Auto kiss: while it is on, a kiss to each avatar of the kiss list every AutoPauses.kissPause ms. */
public class AutoKiss implements Runnable {
    /** Whether it is on. */
    boolean on() {
        return KissList.on;
    }

    void sendTo(KissAvatar avatar) {
        NetworkSender.getInstance().sendKiss(avatar.id);
    }

    Vector list() {
        return KissList.avatars;
    }

    long pause() {
        return AutoPauses.kissPause;
    }

    public void run() {
        while (on()) {
            synchronized (NetworkSender.getInstance()) {
                // The list is read again on every pass, so added or removed avatars apply from the
                // next round. The lock keeps each round together.
                for (int i = 0; i < list().size(); i++) sendTo((KissAvatar) list().elementAt(i));
            }
            try {
                Thread.sleep(pause());
            } catch (InterruptedException e) {
            }
        }
    }
}
