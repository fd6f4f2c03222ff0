/*
 * Click listener that forwards each click to a shared Listener together with a fixed callbackId,
 * so one Listener can tell many views apart by id.
 */
package com.dorsazo.bbw.bbw_mobile_application.generated.callback;

import io.embrace.android.embracesdk.ViewSwazzledHooks;

public final class OnClickListener 
        implements android.view.View.OnClickListener {
    static long classId = 161355716L;

    public long $_getClassId() {
        return classId;
    }
    final Listener listener;
    final int callbackId;

    public interface Listener {
        void _internalCallbackOnClick(int callbackId, android.view.View view);
    }

    public OnClickListener(final Listener listener, final int callbackId) {
        this.listener = listener;
        this.callbackId = callbackId;
    }

    private void dispatchClick(android.view.View view) {
        listener._internalCallbackOnClick(callbackId, view);
    }

    @Override
    public void onClick(android.view.View view) {
        // When the class id matches, the ViewSwazzledHooks pre-click hook runs before dispatch;
        // otherwise the click is dispatched without it.
        if ($_getClassId() != classId) {
            dispatchClick(view);
            return;
        }
        ViewSwazzledHooks.OnClickListener._preOnClick(this, view);
        dispatchClick(view);
    }
}
