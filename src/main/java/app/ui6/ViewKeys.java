/*
 * Holds one shared ComposableLambda built once from the debug screen's content column.
 */
package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeys {
    public static final ComposableLambda KEY = new ComposableLambda(DebugScreenContent.ContentColumn, false, 328333303);
}
