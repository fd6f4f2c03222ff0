/*
 * A coroutine body that shows a long Android toast with the captured message when the captured UI
 * state reports a failed reload. create copies state, context and message into a new instance per
 * continuation, and invoke runs it immediately. The check therefore happens once per launch, and
 * each launch that sees FAILED shows another toast.
 */
package app.ui.compose3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support.ResultUnwrapper;
import app.util.UiState;
import shop.InitialLoadSucceeded2;
import shop.ReloadStatus;

import android.content.Context;
import android.widget.Toast;

public final class ShowErrorToastEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final UiState state;
    public final Context context;
    public final String message;

    public ShowErrorToastEffect(UiState state, Context context, String message, Continuation continuation) {
        super(2, continuation);
        this.state = state;
        this.context = context;
        this.message = message;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ShowErrorToastEffect(this.state, this.context, this.message, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ShowErrorToastEffect showErrorToastEffect = (ShowErrorToastEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        showErrorToastEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // The state is cast to InitialLoadSucceeded2, so any other UiState subtype throws
        // ClassCastException here. Only ReloadStatus.FAILED shows the toast, and duration 1 is
        // Toast.LENGTH_LONG.
        if (((InitialLoadSucceeded2) this.state).getReloadState() == ReloadStatus.FAILED) {
            Toast.makeText(this.context, this.message, 1).show();
        }
        return Unit.INSTANCE;
    }
}
