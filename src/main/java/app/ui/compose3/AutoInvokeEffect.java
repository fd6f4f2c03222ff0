/*
 * A coroutine body that fires a callback when a visibility flag is set and the enabled and
 * dismissed flags allow it. The two flags and the callback are captured as plain values when the
 * effect is built, while visibleState is read fresh each time invokeSuspend runs. create copies
 * all four into a new instance per launch, and invoke runs it straight away.
 */
package app.ui.compose3;

import kotlin.coroutines.Continuation;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import androidx.compose.runtime.MutableState;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import app.support.ResultUnwrapper;

public final class AutoInvokeEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final boolean enabled;
    public final boolean dismissed;
    public final Function0 onTrigger;
    public final MutableState visibleState;

    public AutoInvokeEffect(boolean enabled, boolean dismissed, Function0 onTrigger, MutableState visibleState, Continuation continuation) {
        super(2, continuation);
        this.enabled = enabled;
        this.dismissed = dismissed;
        this.onTrigger = onTrigger;
        this.visibleState = visibleState;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        boolean z = this.enabled;
        boolean z2 = this.dismissed;
        Function0 function0 = this.onTrigger;
        MutableState mutableState2 = this.visibleState;
        return new AutoInvokeEffect(z, z2, function0, mutableState2, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AutoInvokeEffect autoInvokeEffect = (AutoInvokeEffect) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unitValue = Unit.INSTANCE;
        autoInvokeEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        MutableState mutableState2 = this.visibleState;
        float arg1 = Thresholds.base;
        // All three conditions must hold: visibleState true, enabled true and dismissed false. For
        // example, visible=true, enabled=true and dismissed=true skips the call. The cast assumes
        // visibleState holds a Boolean.
        if (((Boolean) mutableState2.getValue()).booleanValue() && this.enabled && !this.dismissed) {
            this.onTrigger.invoke();
        }
        return Unit.INSTANCE;
    }
}
