package unnamed;

import java.util.Vector;

/** Auto kiss: while it is on, a kiss to each avatar of the kiss list every kv.a_2 ms. */
public class AutoKiss implements Runnable {
    /** Whether it is on. */
    boolean on() {
        return KissList.a;
    }

    void sendTo(KissAvatar avatar) {
        NetworkSender.getInstance().sendInt19(avatar.a);
    }

    Vector list() {
        return KissList.b;
    }

    long pause() {
        return AutoPauses.a_2;
    }

    public void run() {
        while (on()) {
            synchronized (NetworkSender.getInstance()) {
                for (int i = 0; i < list().size(); i++) sendTo((KissAvatar) list().elementAt(i));
            }
            try {
                Thread.sleep(pause());
            } catch (InterruptedException e) {
            }
        }
    }
}
