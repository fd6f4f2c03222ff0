package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysI {
    /**
     * Composable lambda for the first "Show" label of the debug screen (its index 2) with its fixed key.
     */
    public static final ComposableLambda KEY = new ComposableLambda(DebugScreenContent.ShowTextButton, false, -2106680402);
}
