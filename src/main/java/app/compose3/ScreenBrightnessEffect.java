/*
 * Coroutine body that sets the window's brightness override from the section held in visibleState.
 * invoke makes a copy through create, which ignores the CoroutineScope, and runs its body at once.
 * Nothing suspends, so the window is updated before invoke returns. The state is read once per
 * run, so a later change of section takes effect only when the body runs again.
 */
package app.compose3;

import kotlinx.coroutines.CoroutineScope;
import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;
import androidx.compose.runtime.MutableState;
import app.home.state.HomeSection;
import app.home.state.RewardsCard;
import app.support.ResultUnwrapper;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ScreenBrightnessEffect extends SuspendLambda implements Function2<Object, Object, Object> {

    public final Activity activity;

    public final MutableState visibleState;

    public final Continuation create(Object obj, Continuation continuation2) {
        return new ScreenBrightnessEffect(this.activity, this.visibleState, continuation2);
    }

    public final Object invoke(Object obj, Object obj2) {
        ScreenBrightnessEffect screenBrightnessEffect = (ScreenBrightnessEffect) create((CoroutineScope) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        screenBrightnessEffect.invokeSuspend(unitValue);
        return unitValue;
    }

    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        Window window = this.activity.getWindow();
        kotlin.Unit unitValue = Unit.INSTANCE;
        // An Activity with no window leaves the brightness untouched.
        if (window == null) {
            return unitValue;
        }
        // Changes to this LayoutParams object apply only once it is passed back through
        // setAttributes, which each branch does.
        WindowManager.LayoutParams attributes = window.getAttributes();
        // full brightness while a RewardsCard is shown, otherwise back to the default
        if (((HomeSection) this.visibleState.getValue()) instanceof RewardsCard) {
            attributes.screenBrightness = 1.0f;
            window.setAttributes(attributes);
            return unitValue;
        }
        // -1 is WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE, which drops the override so
        // the user's own setting applies.
        attributes.screenBrightness = -1.0f;
        window.setAttributes(attributes);
        return unitValue;
    }

    public ScreenBrightnessEffect(Activity activity, MutableState mutableState, Continuation continuation2) {
        super(2, continuation2);
        this.activity = activity;
        this.visibleState = mutableState;
    }
}
