package app.ui.compose3;

import app.coroutines.Continuation2;
import app.core.LazyValue;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.session3.AuthSessionStore;
import app.store.UserSelectedStoreDetail;
import app.support.ResultUnwrapper;
import app.support.StoreLocatorScreenKt;
import shop.DelegatingRootComponent;

import android.content.Context;

import com.lansano.otpublishers.headless.Internal.authenticatedconsent.a_2;

/**
 * On launch, both consent flags are set true and the location settings are checked. This happens
 * only if the user's stored store has a non-empty name and id, location permission is Granted and
 * the consent manager's q() returns true.
 */
public final class ConsentCheckEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final a_2 consentManager;
    public final Context context;
    public final MutableState consentGranted;
    public final MutableState consentSaved;
    public final DelegatingRootComponent viewModel;
    public final MutableState locationGranted;

    public ConsentCheckEffect(DelegatingRootComponent delegatingRootComponent, a_2 consentManager, MutableState consentGranted, Context context, MutableState locationGranted, MutableState consentSaved, Continuation2 continuation) {
        super(2, continuation);
        this.viewModel = delegatingRootComponent;
        this.consentManager = consentManager;
        this.consentGranted = consentGranted;
        this.context = context;
        this.locationGranted = locationGranted;
        this.consentSaved = consentSaved;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ConsentCheckEffect(this.viewModel, this.consentManager, this.consentGranted, this.context, this.locationGranted, this.consentSaved, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ConsentCheckEffect consentCheckEffect = (ConsentCheckEffect) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unitValue = Unit.INSTANCE;
        consentCheckEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        DelegatingRootComponent delegatingRootComponent = this.viewModel;
        Object cartState = delegatingRootComponent.cartState;
        // The lazy value is forced here, so this step may create the session store.
        UserSelectedStoreDetail userStoreSelection = ((AuthSessionStore) ((LazyValue) cartState).getValue()).getUserStoreSelection();
        String str = null;
        String str2 = userStoreSelection != null ? userStoreSelection.storeName : null;
        // A missing store or an empty name ends the check before the id is read.
        if (str2 != null && str2.length() != 0) {
            // The selection is read a second time, so it is tested for null again.
            UserSelectedStoreDetail userStoreSelection2 = ((AuthSessionStore) ((LazyValue) cartState).getValue()).getUserStoreSelection();
            if (userStoreSelection2 != null) {
                str = userStoreSelection2.storeId;
            }
            if (str != null && str.length() != 0 && ((PermissionStatus) this.locationGranted.getValue()) == PermissionStatus.Granted && this.consentManager.q()) {
                // The same Boolean instance is written to both states.
                Boolean boolValueOf = true;
                this.consentGranted.setValue(boolValueOf);
                this.consentSaved.setValue(boolValueOf);
                StoreLocatorScreenKt.checkLocationSettings(this.context, delegatingRootComponent);
            }
        }
        return Unit.INSTANCE;
    }
}
