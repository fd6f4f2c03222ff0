/*
 * A singleton whose only state is a public synchronized lazy built from a lookup lambda over
 * INSTANCE, so its declaration must follow INSTANCE. getSessionConfig returns
 * ContentHelpers.getKoin.
 */
package app.component.base;

import app.analytics2.ServiceLookupLambda;
import app.api.SessionProvider;
import app.di2.ContainerAware;
import app.media2.ChannelState;
import app.support.LazyFactory;
import app.util.ContentHelpers;
import kotlin.LazyThreadSafetyMode;

public final class ServiceLocator implements ContainerAware, SessionProvider {

    public static final ServiceLocator INSTANCE = new ServiceLocator();

    public static final Object lazyHolder = LazyFactory.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLookupLambda(INSTANCE, 13));

    @Override
    public final ChannelState getSessionConfig() {
        return ContentHelpers.getKoin();
    }
}
