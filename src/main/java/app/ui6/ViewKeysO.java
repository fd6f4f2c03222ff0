/*
 * Holds two shared ComposableLambda constants for the debug screen: one from the e-gift card
 * button content and one from the physical gift card button content.
 */
package app.ui6;

import app.gesture.ComposableLambda;

public abstract class ViewKeysO {
    public static final ComposableLambda KEY_A = new ComposableLambda(DebugScreenContent.EGiftCardButton, false, -1364593123);
    public static final ComposableLambda KEY_B = new ComposableLambda(DebugScreenContent.PhysicalGiftCardButton, false, -335767866);
}
