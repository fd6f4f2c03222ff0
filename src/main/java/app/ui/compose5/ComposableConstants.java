/*
 * Holds one shared ComposableLambda that wraps PageHeaderContent.INSTANCE, created once as a
 * static constant.
 */
package app.ui.compose5;

import app.gesture.ComposableLambda;

public abstract class ComposableConstants {
    public static final ComposableLambda defaultLambda = new ComposableLambda(PageHeaderContent.INSTANCE, false, -1326872457);
}
