package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysJ {
    /**
     * Composable lambda for the second "Show" label of the debug screen (its index 3) with its fixed key.
     */
    public static final ComposableLambda KEY = new ComposableLambda(DebugScreenContent.ShowTextButtonSecond, false, -1348931948);
}
