package com.lanvotro.instrument.internal;

interface ListenerBinding {
    void setListener(StoreFetchRequest.EventListener2 stateRecord);

    /**
     * Notification is skipped when debug flags disable it. Listener exceptions are swallowed so a
     * state write never fails because of a listener.
     */
    default void notifyListener(
            Object stateRecord,
            StoreFetchRequest.EventListener2 eventListener
    ) {
        try {
            if (DebugFlags.isDisabled()) return;
            if (eventListener != null) {
                eventListener.onEvent(stateRecord);
            }
        } catch (Throwable ignore) {
        }
    }
}
