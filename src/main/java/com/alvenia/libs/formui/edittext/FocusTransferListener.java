package com.alvenia.libs.formui.edittext;

import android.view.View;

/**
 * Told by an LBAFormEditText when its field gains or loses focus. The field reports focus
 * changes through onFocusEventReceived, which the screens receive as onFocusChanged.
 */
public interface FocusTransferListener {
    void onFocusChanged(View view, boolean hasFocus);

    void onFocusLostEventReceived(View view);

    default void onFocusEventReceived(View view, boolean hasFocus) {
        onFocusChanged(view, hasFocus);
    }
}
