/*
 * Wraps a fixed set of consent and visibility state into a no-argument callback. Each time it is
 * invoked, it hands all seven captured values, in constructor order, to
 * StoreLocatorScreenKt.handleLocationPermission. The MutableState flags for banner, preferences,
 * ccpa visibility and loading are the caller's own objects, so writes through them are seen by
 * that caller.
 */
package app.ui.compose3;

import app.compose4.ConsentCallbacks;
import kotlin.Unit;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.support.StoreLocatorScreenKt;
import shop.DelegatingRootComponent;

import com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2;

public final class ConsentLaunchAction implements Function0 {
    public final a_2 consentManager;
    public final MutableState bannerVisible;
    public final MutableState preferencesVisible;
    public final DelegatingRootComponent viewModel;
    public final ConsentCallbacks callbacks;
    public final MutableState ccpaVisible;
    public final MutableState loading;

    public ConsentLaunchAction(a_2 consentManager, MutableState bannerVisible, MutableState preferencesVisible, DelegatingRootComponent delegatingRootComponent, ConsentCallbacks consentCallbacks, MutableState ccpaVisible, MutableState loading) {
        this.consentManager = consentManager;
        this.bannerVisible = bannerVisible;
        this.preferencesVisible = preferencesVisible;
        this.viewModel = delegatingRootComponent;
        this.callbacks = consentCallbacks;
        this.ccpaVisible = ccpaVisible;
        this.loading = loading;
    }

    @Override
    public final Object invoke() {
        // Returns Unit once the handler call returns.
        StoreLocatorScreenKt.handleLocationPermission(this.consentManager, this.bannerVisible, this.preferencesVisible, this.viewModel, this.callbacks, this.ccpaVisible, this.loading);
        return Unit.INSTANCE;
    }
}
