/*
 * Coroutine body built around three captured values: the enabled flag, a FocusRequester and a
 * possibly null SoftwareKeyboardController. invoke makes a copy through create, which ignores the
 * CoroutineScope it receives, and runs the copy's body at once with Unit. The body has no
 * suspension point, so all of its work happens inside invoke.
 */
package app.compose3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.focus.FocusRequester;
import androidx.compose.ui.platform.SoftwareKeyboardController;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One-shot effect that requests focus and shows the keyboard when enabled is true. When enabled is false it does nothing.
 */
public final class FocusClearEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    /**
     * May be null; the body checks it before calling show, so a null controller only skips the
     * keyboard step.
     */
    public final SoftwareKeyboardController viewHolder;

    public final FocusRequester focusRequester;

    public final Continuation create(Object obj, Continuation continuation2) {
        return new FocusClearEffect(this.enabled, this.focusRequester, this.viewHolder, continuation2);
    }

    public final Object invoke(Object obj, Object obj2) {
        FocusClearEffect focusClearEffect = (FocusClearEffect) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        focusClearEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    /**
     * The focus call comes first and show second, so the keyboard is asked for only after
     * focusRequester has been passed to t_2.b.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        if (this.enabled) {
            androidx.compose.ui.focus.t_2.b(this.focusRequester);
            SoftwareKeyboardController focusOwner = this.viewHolder;
            if (focusOwner != null) {
                focusOwner.show();
            }
        }
        return Unit.INSTANCE;
    }

    /**
     * Argument order is the flag, then the requester, then the controller, which differs from
     * field order; create passes them in this order.
     */
    public FocusClearEffect(boolean z, FocusRequester focusRequester, SoftwareKeyboardController focusOwner, Continuation continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.focusRequester = focusRequester;
        this.viewHolder = focusOwner;
    }
}
