/*
 * Runs the delegate's action when invoked and returns Unit.
 */
package app.screen.actions;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class DelegatingCallback implements Function0 {
    public final int kind;
    public final ErrorScreenButtonAction delegate;

    public DelegatingCallback(ErrorScreenButtonAction delegate, int i) {
        kind = i;
        this.delegate = delegate;
    }

    /**
     * Both branches call delegate.getAction(), so kind does not change the behavior.
     */
    @Override
    public Object invoke() {
        switch (kind) {
            case 0: {
                // getAction is read on every invocation, so an action swapped on the delegate is
                // picked up; a null action throws NullPointerException.
                delegate.getAction().invoke();
                return Unit.INSTANCE;
            }
            default: {
                delegate.getAction().invoke();
                return Unit.INSTANCE;
            }
        }
    }
}
