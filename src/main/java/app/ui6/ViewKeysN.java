/*
 * Holds one shared ComposableLambda wrapping ScreenContent.CONTENT_0, whose kind 0 draws only the
 * shared error-text title.
 */
package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysN {
    public static final ComposableLambda KEY = new ComposableLambda(ScreenContent.CONTENT_0, false, -2137448583);
}
