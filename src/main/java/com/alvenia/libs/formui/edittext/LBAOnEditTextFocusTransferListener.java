package com.alvenia.libs.formui.edittext;

import android.view.View;

/**
 * Interface which will be overridden by parent layout containing LBAEditText
 * When any LBAEdiText is created, then set this and then override FocusLostEventReceived
 */
public interface LBAOnEditTextFocusTransferListener {

    /**
     * Called on the parent layout when an LBAEditText loses focus.
     */
    void onFocusLostEventReceived(View view);

    /**
     * isGained tells whether this focus change is a gain or a loss.
     */
    void onFocusReceived(View view, boolean isGained);
}
