/*
 * Exposes one remote-config feature flag through a singleton. isEnabled resolves the RemoteConfig
 * from a synchronized lazy on first use and reads isFeatureEnabled on each call.
 */
package app.component.base;

import app.analytics2.ServiceLookupLambda;
import app.api.SessionProvider;
import app.config.RemoteConfig;
import app.media2.ChannelState;
import app.support.LazyFactory;
import app.util.ContentHelpers;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class FeatureToggle implements SessionProvider {

    public static final FeatureToggle INSTANCE = new FeatureToggle();

    /**
     * This must stay below INSTANCE, since the lambda captures INSTANCE at the moment this
     * initializer runs.
     */
    public static final Object lazyHolder = LazyFactory.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLookupLambda(INSTANCE, 12));

    @Override
    public final ChannelState getSessionConfig() {
        return ContentHelpers.getKoin();
    }

    public final boolean isEnabled() {
        return ((RemoteConfig) ((Lazy) lazyHolder).getValue()).isFeatureEnabled();
    }
}
