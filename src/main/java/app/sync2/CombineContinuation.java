package app.sync2;

import app.support.ResultUnwrapper;

import hm.A_2;

import wm.o_2;

/**
 * Combines two booleans: the result is true when second holds and, if requireFirst is set, first
 * holds too.
 */
public final class CombineContinuation extends nm.i_2 implements o_2 {
    public boolean first;
    public boolean second;
    public final boolean requireFirst;

    public CombineContinuation(boolean z, lm.d_2 continuation2) {
        super(3, continuation2);
        this.requireFirst = z;
    }

    @Override
    public final Object d(Object obj, Object obj2, Object obj3) {
        boolean firstValue = ((Boolean) obj).booleanValue();
        boolean secondValue = ((Boolean) obj2).booleanValue();
        // A new instance per call keeps first and second from leaking between calls.
        CombineContinuation combineContinuation = new CombineContinuation(this.requireFirst, (lm.d_2) obj3);
        combineContinuation.first = firstValue;
        combineContinuation.second = secondValue;
        return combineContinuation.invokeSuspend(A_2.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        mm.a_2 coroutineSingletons = mm.a_2.COROUTINE_SUSPENDED;
        ResultUnwrapper.throwFailure(obj);
        boolean z = this.first;
        // With first=false and second=true, the result is true when requireFirst=false and false
        // when requireFirst=true.
        return Boolean.valueOf((!this.requireFirst || z) && this.second);
    }
}
