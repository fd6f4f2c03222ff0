package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysI {
    /**
     * Composable lambda for search results content with its fixed key.
     */
    public static final ComposableLambda KEY = new ComposableLambda(DebugScreenContent.SearchResultsContent, false, -2106680402);
}
