package com.lanvotro.instrument.internal;

import android.view.View;

import androidx.compose.ui.node.LayoutNode;
import androidx.compose.ui.platform.AndroidComposeView;

/**
 * Tracker for Compose host views.
 */
public final class ComposeRootFinder extends ViewTracker {

    public ComposeRootFinder(View view) {
        super(view);
    }

    /**
     * Returns the root layout node of a Compose view and registers the view
     * with the compose tracker, or null if the view is not a Compose view.
     */
    public static LayoutNode findComposeRoot(View decorView) {
        LayoutNode root = null;

        try {
            // Casting and calling getRoot are only reached after the type check; any throwable
            // from either is swallowed so that a failure leaves root null.
            if (ComposeViewCheck.isComposeView(decorView)) {
                AndroidComposeView view = (AndroidComposeView) decorView;
                root = view.getRoot();
                // The view is registered only when a root was read, so non-Compose views never
                // reach the compose tracker.
                QuantumCore.getInstance().getComposeTracker().track(view);
            }
        } catch (Throwable t) {
        }

        return root;
    }
}
