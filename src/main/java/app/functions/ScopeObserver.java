/*
 * Does nothing when remembered and cancels its scope when forgotten or abandoned. A
 * CompositionCoroutineScope is cancelled through cancelScope, and any other scope through Qn.F_2.i
 * with a LeftCompositionException.
 */
package app.functions;

public final class ScopeObserver implements RememberObserver {
    public final Qn.D_2 scope;

    public ScopeObserver(Qn.D_2 scope) {
        this.scope = scope;
    }

    @Override
    public final void onRemembered() {
    }

    @Override
    public final void onForgotten() {
        Qn.D_2 coroutineScope = this.scope;
        if (coroutineScope instanceof CompositionCoroutineScope) {
            ((CompositionCoroutineScope) coroutineScope).cancelScope();
        } else {
            Qn.F_2.i(coroutineScope, new LeftCompositionException(1));
        }
    }

    @Override
    public final void onAbandoned() {
        // Abandoning takes the same path as forgetting, so both end the scope the same way.
        onForgotten();
    }
}
