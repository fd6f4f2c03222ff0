package app.ui.compose3;

import app.coroutines.Continuation2;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support.ResultUnwrapper;
import app.support.StoreLocatorScreenKt;
import shop.DelegatingRootComponent;

import android.content.Context;

/**
 * One-shot effect that checks location settings while the flag is true, then clears the flag so
 * later launches do nothing.
 */
public final class ShowBannerEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Context context;
    public final DelegatingRootComponent viewModel;
    public final MutableState state;

    public ShowBannerEffect(MutableState mutableState, Context context, DelegatingRootComponent delegatingRootComponent, Continuation2 continuation) {
        super(2, continuation);
        this.state = mutableState;
        this.context = context;
        this.viewModel = delegatingRootComponent;
    }

    @Override
    public final Continuation2 create(Object obj, Continuation2 continuation) {
        return new ShowBannerEffect(this.state, this.context, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowBannerEffect showBannerEffect = (ShowBannerEffect) create((CoroutineScope) obj, (Continuation2) obj2);
        Unit unitValue = Unit.INSTANCE;
        showBannerEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        MutableState mutableState = this.state;
        if (((Boolean) mutableState.getValue()).booleanValue()) {
            StoreLocatorScreenKt.checkLocationSettings(this.context, this.viewModel);
            // Clearing the flag after the check keeps it from running again until something sets
            // the flag once more.
            mutableState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
