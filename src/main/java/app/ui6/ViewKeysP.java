package app.ui6;

import app.gesture.ComposableLambda;

/**
 * The hyperlink demo's title ({@link ScreenContent#CONTENT_1}) as the keyed composable lambda that its top app bar
 * shows (ScreenContent's kind 2). Written: the first commit names it and holds no file of it; its key is this one's own.
 */
public abstract class ViewKeysP {
    public static final ComposableLambda KEY = new ComposableLambda(ScreenContent.CONTENT_1, false, 1380716204);
}
