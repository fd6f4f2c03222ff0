/*
 * Holds one shared ComposableLambda built once from the debug screen's app-settings button
 * content.
 */
package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysH {
    public static final ComposableLambda KEY = new ComposableLambda(DebugScreenContent.OpenAppSettingsButton, false, -1542460652);
}
