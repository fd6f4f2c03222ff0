package com.lanvotro.instrument.internal;

import androidx.compose.runtime.MutableIntState;

/**
 * Wraps an int state so that every write also reaches the bound listener. Reads pass straight
 * through to the delegate.
 */
final class ListenedIntState implements MutableIntState, ListenerBinding {

    private StoreFetchRequest.EventListener2 eventListener;
    private MutableIntState delegate;

    public ListenedIntState(final MutableIntState outer) {
        this.delegate = outer;
    }

    @Override
    public final Integer component1() {
        return (Integer) delegate.component1();
    }
    @Override
    public final kotlin.jvm.functions.Function1 component2() {
        return delegate.component2();
    }
    @Override
    public final void setValue(final int value) {
        // The delegate is written before the listener is told, so a listener reading the state
        // sees the new value.
        delegate.setValue(value);

        // The int is boxed to match the listener's Object parameter.
        notifyListener((Object) value, eventListener);
    }
    @Override
    public final void setValue(final Integer value) {
        delegate.setValue(value);

        notifyListener((Object) value, eventListener);
    }
    @Override
    public final int getIntValue() {
        return delegate.getIntValue();
    }
    @Override
    public final void setIntValue(final int value) {
        delegate.setIntValue(value);

        notifyListener((Object) value, eventListener);
    }
    @Override
    public final Integer getValue() {
        return delegate.getValue();
    }
    @Override
    public final void setListener(final StoreFetchRequest.EventListener2 eventListener) {
        this.eventListener = eventListener;
    }
}
