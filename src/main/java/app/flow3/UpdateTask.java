/*
 * Update step that swaps an observer collection on one of two holder types while holding that
 * holder's lock. Kind 0 treats target as an AppEvaluator and reassigns observers to
 * A_2.i(callback, observers) inside updateLock. Every other kind treats target as an a0_2 and
 * reassigns c to F_2.f on the current set and the callback.
 */
package app.flow3;

import B0.a0_2;

import im.A_2;
import im.F_2;

import java.util.Set;

import kotlin.jvm.functions.Function1;

import app.component3.j_2;

public final class UpdateTask {
    public final int kind;
    public final Object target;
    public final Function1 callback;

    public UpdateTask(Object target, Function1 callback, int kind) {
        this.kind = kind;
        this.target = target;
        this.callback = callback;
    }

    public final void run() {
        switch (this.kind) {
            case 0:
                {
                    AppEvaluator appEvaluator = (AppEvaluator) this.target;
                    Function1 function1 = this.callback;
                    // The lock is held across both the read and the write, so two concurrent run
                    // calls on the same evaluator cannot both read the old value and lose one
                    // update.
                    synchronized (appEvaluator.updateLock) {
                        appEvaluator.observers = A_2.i(function1, appEvaluator.observers);
                    }
                    return;
                }
            default:
                {
                    a0_2 holder = (a0_2) this.target;
                    Function1 function1 = this.callback;
                    // The holder keeps its lock in d and its observer set in c
                    synchronized ((j_2) holder.d) {
                        // The read of c and the write back happen under one monitor, for the same
                        // reason as in case 0.
                        holder.c = F_2.f((Set) holder.c, function1);
                    }
                    return;
                }
        }
    }
}
