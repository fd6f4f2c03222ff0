/*
 * During class initialization, builds once a synchronized lazy from a lookup lambda over a holder
 * created only for that purpose. It exposes that lazy as lazyValue alongside a shared eventLogger;
 * getSessionConfig returns ContentHelpers.getKoin.
 */
package app.ui3;

import app.analytics2.ServiceLookupLambda;
import app.api.SessionProvider;
import app.media2.ChannelState;
import app.support.LazyFactory;
import app.util.ContentHelpers;
import kotlin.LazyThreadSafetyMode;

public final class LazyHolder implements SessionProvider {

    public static final Object lazyValue;

    /** The app's event log. */
    public static final K4.EventLogger eventLogger = new K4.EventLogger();

    static {
        LazyHolder holder = new LazyHolder();
        lazyValue = LazyFactory.lazy(
                LazyThreadSafetyMode.SYNCHRONIZED,
                new ServiceLookupLambda(holder, 15));
    }

    @Override
    public final ChannelState getSessionConfig() {
        return ContentHelpers.getKoin();
    }
}
