/*
 * Holds one shared ComposableLambda built once from the debug screen's crash button content.
 */
package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysL {
    public static final ComposableLambda KEY = new ComposableLambda(DebugScreenContent.CrashAppButton, false, 849480072);
}
