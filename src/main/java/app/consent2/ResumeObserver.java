/*
 * Lifecycle observer that, on each ON_RESUME event, re-runs the view model's
 * onAuthenticatedConsent with the consent manager and then records Granted or Denied in the status
 * state from the manager's hasLocationPermission result; every other event is ignored.
 */
package app.consent2;

import androidx.compose.runtime.MutableState;

import storelocator2.ConsentStatus;
import storelocator2.StoreLocatorComponent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

import com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsentManager;

public final class ResumeObserver implements LifecycleEventObserver {
    public final StoreLocatorComponent viewModel;
    public final AuthenticatedConsentManager consentHandler;
    public final MutableState statusState;

    public ResumeObserver(StoreLocatorComponent viewModel, AuthenticatedConsentManager consentHandler, MutableState statusState) {
        this.viewModel = viewModel;
        this.consentHandler = consentHandler;
        this.statusState = statusState;
    }

    @Override
    public final void onStateChanged(LifecycleOwner owner, Lifecycle.Event event) {
        switch (event) {
            case ON_RESUME:
                StoreLocatorComponent component = this.viewModel;
                ConsentStatus status = ConsentStatus.Granted;
                AuthenticatedConsentManager consentManager = this.consentHandler;
                // This runs before the permission check and whatever its outcome, so the view
                // model is notified even when the status becomes Denied.
                component.onAuthenticatedConsent(consentManager);
                if (!consentManager.hasLocationPermission()) {
                    status = ConsentStatus.Denied;
                }
                // The state is written on every resume, even when the value matches the previous
                // one.
                this.statusState.setValue(status);
                break;
            default:
                break;
        }
    }
}
