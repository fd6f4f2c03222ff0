package com.lanvotro.instrument.internal;

import B0.e1;
import B0.f1_2;

/**
 * Mirrors a generic state object, forwards every read, record and merge call to the delegate, and
 * notifies the listener on writes.
 */
public final class ListenedGenericState<T> extends e1 implements ListenerBinding {

    private StoreFetchRequest.EventListener2 eventListener;
    private e1 delegate;

    public ListenedGenericState(e1 outer) {
        // The superclass is seeded with the delegate's current value and policy, but later reads
        // and writes use the delegate, not this copy.
        super(outer.getValue(), outer.getPolicy());
        this.delegate = outer;
    }

    @Override
    public final T component1() {
        return (T) delegate.component1();
    }
    @Override
    public final kotlin.jvm.functions.Function1 component2() {
        return delegate.component2();
    }

    @Override
    public final L0.C_2 getFirstStateRecord() {
        return delegate.getFirstStateRecord();
    }

    @Override
    public final f1_2 getPolicy() {
        return delegate.getPolicy();
    }

    @Override
    public final T getValue() {
        return (T) delegate.getValue();
    }

    @Override
    public final L0.C_2 mergeRecords(
            L0.C_2 stateRecord,
            L0.C_2 stateRecord1,
            L0.C_2 stateRecord2
    ) {
        return delegate.mergeRecords(stateRecord, stateRecord1, stateRecord2);
    }

    @Override
    public final void prependStateRecord(L0.C_2 firstStateRecord) {
        delegate.prependStateRecord(firstStateRecord);
    }

    @Override
    public final void setValue(T value) {
        // The write goes to the delegate first, then the listener hears the same value.
        delegate.setValue(value);

        notifyListener(value, eventListener);
    }

    @Override
    public final void setListener(StoreFetchRequest.EventListener2 eventListener) {
        this.eventListener = eventListener;
    }
}
