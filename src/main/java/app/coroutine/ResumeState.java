/*
 * Continuation for BottomNavigation.refreshNavigation: on resume it stores the result, sets the
 * sign bit of label and calls refreshNavigation again with itself, the Kotlin convention that lets
 * the function tell a resumed call from a new one.
 */
package app.coroutine;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeState extends ContinuationImpl {

    public Object result;

    public int label;

    public BottomNavigation owner;
    public final BottomNavigation delegate;

    public ResumeState(BottomNavigation instance, ContinuationImpl completion) {
        super(completion);
        this.delegate = instance;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return this.delegate.refreshNavigation(this);
    }
}
