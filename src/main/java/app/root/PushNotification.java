package app.root;

import app.support.LazyFactory;
import navigation.ConfigFactory;

/**
 * A singleton key: every PushNotification is equal to every other, and its hash code is fixed.
 */
@no.i_2
public final class PushNotification implements DetailKey {
    public static final PushNotification INSTANCE = new PushNotification();

    /**
     * The serializer is built on first use through ConfigFactory(9), and that one result is kept
     * for later calls.
     */
    public static final Object lazySerializer = LazyFactory.create(hm.j_2.PUBLICATION, new ConfigFactory(9));

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof PushNotification)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        return 1670466479;
    }

    @Override
    public String toString() {
        return "PushNotification";
    }

    public final no.b_2 serializer() {
        return (no.b_2) ((hm.i_2) lazySerializer).getValue();
    }
}
