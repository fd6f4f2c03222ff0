/*
 * Runs the effect with the shared ComposeHelpers.scopeReceiver when remembered, and keeps the
 * Disposable it returns so it can dispose of it when forgotten.
 */
package app.functions;

public final class DisposableEffectObserver implements RememberObserver {
    public final kotlin.jvm.functions.Function1 effect;
    public Disposable handle;

    public DisposableEffectObserver(kotlin.jvm.functions.Function1 effect) {
        this.effect = effect;
    }

    @Override
    public final void onRemembered() {
        ScopeReceiver receiver = ComposeHelpers.scopeReceiver;
        // The effect must return a Disposable or null; any other type throws ClassCastException
        // here.
        this.handle = (Disposable) this.effect.invoke(receiver);
    }

    @Override
    public final void onForgotten() {
        Disposable disposable = this.handle;
        if (disposable != null) {
            disposable.dispose();
        }
        // Clearing the handle means a second onForgotten call does nothing.
        this.handle = null;
    }

    @Override
    public final void onAbandoned() {
        // Never remembered, so the effect never ran and there is no handle to dispose.
    }
}
