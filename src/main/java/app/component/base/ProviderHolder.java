/*
 * Carries a PreferenceStore given at construction and answers getSessionConfig by returning
 * whatever ContentHelpers.getKoin yields, without touching the store.
 */
package app.component.base;

import app.api.SessionProvider;
import app.media2.ChannelState;
import app.prefs.PreferenceStore;
import app.util.ContentHelpers;

public final class ProviderHolder implements SessionProvider {

    public final PreferenceStore store;

    public ProviderHolder(PreferenceStore store) {
        this.store = store;
    }

    @Override
    public final ChannelState getSessionConfig() {
        return ContentHelpers.getKoin();
    }
}
