/*
 * Forwards getValue, setValue and component1 to the wrapped MutableState while reporting a fixed
 * coroutine context. This lets one object serve as both the state and a Qn.D_2. Writes go straight
 * to the delegate, so they are visible to anyone else holding that delegate.
 */
package app.functions;

public final class ScopedState implements MutableState, Qn.D_2 {
    public final MutableState delegate;
    public final kotlin.coroutines.CoroutineContext context;

    public ScopedState(MutableState delegate, kotlin.coroutines.CoroutineContext context) {
        this.delegate = delegate;
        this.context = context;
    }

    @Override
    public final Object getValue() {
        return delegate.getValue();
    }

    @Override
    public final void setValue(Object value) {
        delegate.setValue(value);
    }

    @Override
    public final Object component1() {
        return delegate.component1();
    }

    @Override
    public final kotlin.coroutines.CoroutineContext getCoroutineContext() {
        return context;
    }
}
