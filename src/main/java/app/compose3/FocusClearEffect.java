package app.compose3;

import kotlinx.coroutines.CoroutineScope;
import androidx.compose.ui.platform.M0_2;
import androidx.compose.ui.platform.m0_2;
import app.support.ResultUnwrapper;
import hm.UnitValue;
import app.coroutines.Continuation2;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * One-shot effect that clears focus when enabled is true. When enabled is false it does nothing.
 */
public final class FocusClearEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final boolean enabled;

    public final M0_2 viewHolder;

    public final androidx.compose.ui.focus.t_2 focusRequester;

    public final Continuation2 create(Object obj, Continuation2 continuation2) {
        return new FocusClearEffect(this.enabled, this.focusRequester, this.viewHolder, continuation2);
    }

    public final Object invoke(Object obj, Object obj2) {
        FocusClearEffect focusClearEffect = (FocusClearEffect) create((CoroutineScope) obj, (Continuation2) obj2);
        UnitValue unitValue = UnitValue.INSTANCE;
        focusClearEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // The focus requester is always called first, then the view holder when one is present.
        if (this.enabled) {
            androidx.compose.ui.focus.t_2.b(this.focusRequester);
            M0_2 focusOwner = this.viewHolder;
            // The view holder may be null, for example when no platform owner is available, and
            // then that step is skipped.
            if (focusOwner != null) {
                ((m0_2) focusOwner).b();
            }
        }
        return UnitValue.INSTANCE;
    }

    public FocusClearEffect(boolean z, androidx.compose.ui.focus.t_2 focusRequester, M0_2 focusOwner, Continuation2 continuation2) {
        super(2, continuation2);
        this.enabled = z;
        this.focusRequester = focusRequester;
        this.viewHolder = focusOwner;
    }
}
