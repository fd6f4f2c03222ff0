/*
 * Resolves the storefront base URL through the single INSTANCE, whose remote configuration is
 * fetched on first use by a synchronized lazy shared by every caller. getBaseUrl prefers an
 * override URL, then a custom URL when that is enabled, then a fixed default.
 */
package app.component.base;

import app.analytics2.ServiceLookupLambda;
import app.api.SessionProvider;
import app.config.RemoteConfig;
import app.di2.ContainerAware;
import app.media2.ChannelState;
import app.support.LazyFactory;
import app.util.ContentHelpers;
import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

public final class BaseUrlProvider implements ContainerAware, SessionProvider {

    public static final BaseUrlProvider INSTANCE = new BaseUrlProvider();

    /**
     * This must stay below INSTANCE, because static fields initialize in text order; if the two
     * were swapped, the lookup lambda would receive null.
     */
    public static final Object lazyHolder = LazyFactory.lazy(
            LazyThreadSafetyMode.SYNCHRONIZED,
            new ServiceLookupLambda(INSTANCE, 14));

    @Override
    public final ChannelState getSessionConfig() {
        return ContentHelpers.getKoin();
    }

    public final String getBaseUrl() {
        boolean hasOverride = ((RemoteConfig) ((Lazy) lazyHolder).getValue()).hasOverrideUrl();
        boolean customEnabled = ((RemoteConfig) ((Lazy) lazyHolder).getValue()).isCustomUrlEnabled();
        String overrideUrl;
        // The override wins even when the custom flag is also set; both flags are read before
        // either URL is fetched.
        if (hasOverride) {
            overrideUrl = ((RemoteConfig) ((Lazy) lazyHolder).getValue()).getOverrideUrl();
        } else if (customEnabled) {
            overrideUrl = ((RemoteConfig) ((Lazy) lazyHolder).getValue()).getCustomUrl();
        } else {
            overrideUrl = "https://www.storefront.example";
        }
        return overrideUrl;
    }
}
