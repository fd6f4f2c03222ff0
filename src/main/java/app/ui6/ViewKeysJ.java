package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysJ {
    /**
     * Composable lambda for search result click content with its fixed key.
     */
    public static final ComposableLambda KEY = new ComposableLambda(DebugScreenContent.SearchResultClickContent, false, -1348931948);
}
