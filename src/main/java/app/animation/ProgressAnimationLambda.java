/*
 * Runs an animation from two progress values held in Compose state and then clears all three
 * states to zero. Each call to invoke builds a fresh copy bound to the given continuation, stores
 * the second argument as the velocity, and runs the body at once without suspending.
 */
package app.animation;

import androidx.compose.runtime.MutableState;

import app.drag.ProgressAnimator;

import app.support.ResultUnwrapper;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.coroutines.jvm.internal.SuspendLambda;

import kotlin.jvm.functions.Function3;

public final class ProgressAnimationLambda extends SuspendLambda implements Function3<Object, Object, Object, Object> {

    /**
     * Set by d on the fresh copy before its body runs, and read only by invokeSuspend.
     */
    public float velocity;
    // Both variants run the same body.
    public final int variant;
    public final ProgressAnimator animator;
    public final MutableState xState;
    public final MutableState yState;
    public final MutableState zState;

    public ProgressAnimationLambda(
            ProgressAnimator animator,
            MutableState xState,
            MutableState yState,
            MutableState zState,
            Continuation continuation,
            int variant
    ) {
        super(3, continuation);

        this.variant = variant;
        this.animator = animator;
        this.xState = xState;
        this.yState = yState;
        this.zState = zState;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        Unit unit = Unit.INSTANCE;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwOnFailure(obj);
        // Both values are read before the resets below; reversing that order would hand animate
        // zeros. With x = 0.3, y = 0.8 and velocity 120, animate gets (0.3, 0.8, 120), and then z,
        // y and x all become 0. The states must hold Numbers or the casts fail.
        float floatValue = ((Number) xState.getValue()).floatValue();
        float floatValue2 = ((Number) yState.getValue()).floatValue();
        animator.animate(floatValue, floatValue2, velocity);
        zState.setValue(0f);
        yState.setValue(0f);
        xState.setValue(0f);
        return unit;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        return d(p1, p2, p3);
    }

    public final Object d(Object p1, Object p2, Object p3) {
        // The first argument is ignored; the second must be a Number, and its float value becomes
        // the velocity.
        float floatValue = ((Number) p2).floatValue();
        ProgressAnimationLambda lambda = new ProgressAnimationLambda(
                animator,
                xState,
                yState,
                zState,
                (Continuation) p3,
                variant == 0 ? 0 : 1);
        lambda.velocity = floatValue;
        Unit unit = Unit.INSTANCE;
        lambda.invokeSuspend(unit);
        return unit;
    }
}
