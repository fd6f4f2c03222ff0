/*
 * Coroutine body that acts on the location consent status held in a MutableState: if the status is
 * Granted it hands the consent manager to the view model's onAuthenticatedConsent, and for any
 * other status it asks the permission launcher for fine and coarse location. ResumeObserver sets
 * such a state to Granted or Denied.
 */
package app.consent2;

import app.compose4.PermissionLauncher;

import androidx.compose.runtime.MutableState;

import app.support.ResultUnwrapper;

import com.lansano.otpublishers.headless.Internal.authenticatedconsent.AuthenticatedConsentManager;

import storelocator2.ConsentStatus;
import storelocator2.StoreLocatorComponent;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.jvm.functions.Function2;

public final class PermissionRequestContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final StoreLocatorComponent $viewModel;
    public final AuthenticatedConsentManager $consentHandler;
    public final PermissionLauncher $permissionLauncher;
    public final MutableState $statusState;

    public PermissionRequestContinuation(StoreLocatorComponent viewModel, AuthenticatedConsentManager consentHandler, PermissionLauncher permissionLauncher, MutableState statusState, Continuation completion) {
        super(2, completion);
        this.$viewModel = viewModel;
        this.$consentHandler = consentHandler;
        this.$permissionLauncher = permissionLauncher;
        this.$statusState = statusState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation2) {
        // Makes a fresh instance bound to the new completion and carrying the same four captured
        // values; the scope argument is not stored.
        return new PermissionRequestContinuation(this.$viewModel, this.$consentHandler, this.$permissionLauncher, this.$statusState, continuation2);
    }

    @Override
    public final Object invoke(Object arg1, Object arg2) {
        // Each call builds a new instance and runs its body once; the body has no suspension
        // point, so the call completes before returning Unit.
        PermissionRequestContinuation continuation = (PermissionRequestContinuation) this.create((CoroutineScope) arg1, (Continuation) arg2);
        continuation.invokeSuspend(Unit.INSTANCE);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultUnwrapper.f(obj);
        ConsentStatus status = (ConsentStatus) this.$statusState.getValue();
        // A null status makes this enum switch throw NullPointerException.
        switch (status) {
            case Granted:
                StoreLocatorComponent viewModel = this.$viewModel;
                AuthenticatedConsentManager consentHandler = this.$consentHandler;
                viewModel.onAuthenticatedConsent(consentHandler);
                break;
            default:
                PermissionLauncher launcher = this.$permissionLauncher;
                String[] permissions = new String[]{"android.permission.ACCESS_FINE_LOCATION", "android.permission.ACCESS_COARSE_LOCATION"};
                launcher.b(permissions);
                break;
        }
        return Unit.INSTANCE;
    }
}
