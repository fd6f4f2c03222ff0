/*
 * Coroutine body that turns a Pair of two numbers into a Boolean written to visibleState. invoke
 * builds a fresh instance through create, which stores the incoming Pair in params. It then runs
 * that instance's body at once with Unit. The body never suspends, so the state is written before
 * invoke returns Unit.
 */
package app.compose3;

import androidx.compose.runtime.MutableState;
import app.support.ResultUnwrapper;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class BooleanStateUpdater extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Set only by create, so invokeSuspend expects an instance that create produced.
     */
    public Object params;
    public final MutableState visibleState;

    public BooleanStateUpdater(MutableState visibleState, Continuation continuation2) {
        super(2, continuation2);
        this.visibleState = visibleState;
    }

    public final Continuation create(Object obj, Continuation continuation2) {
        BooleanStateUpdater booleanStateUpdater = new BooleanStateUpdater(this.visibleState, continuation2);
        booleanStateUpdater.params = obj;
        return booleanStateUpdater;
    }

    public final Object invoke(Object obj, Object obj2) {
        BooleanStateUpdater booleanStateUpdater = (BooleanStateUpdater) create((Pair) obj, (Continuation) obj2);
        kotlin.Unit unitValue = Unit.INSTANCE;
        booleanStateUpdater.invokeSuspend(unitValue);
        return unitValue;
    }

    /**
     * Example: Pair(0, 40) writes true; Pair(0, 100) writes false because 100 is not below 100;
     * Pair(3, 5) writes false because the first value is not 0.
     */
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultUnwrapper.unwrap(obj);
        // Casting fails with ClassCastException if params is not a Pair with Number halves.
        Pair pair2 = (Pair) this.params;
        ((Number) pair2.getFirst()).intValue();
        // true only while the first value is 0 and the second stays below 100
        this.visibleState.setValue(Boolean.valueOf(((Number) pair2.getSecond()).intValue() < 100 && ((Number) pair2.getFirst()).intValue() == 0));
        return Unit.INSTANCE;
    }
}
