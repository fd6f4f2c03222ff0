/*
 * Builds two ComposableLambda objects once, at class initialization. BaseContent wraps
 * CartItemContent.footerItem and spacerItem wraps CartItemContent.actionItem, each with false and
 * its own int argument.
 */
package app.basket.ui;

import app.gesture.ComposableLambda;

public abstract class SheetSlotCachePair {
    public static final ComposableLambda baseContent;
    public static final ComposableLambda spacerItem;

    static {
        CartItemContent footerItem = CartItemContent.footerItem;
        baseContent = new ComposableLambda(footerItem, false, 616815175);
        CartItemContent actionItem = CartItemContent.actionItem;
        spacerItem = new ComposableLambda(actionItem, false, 1599476259);
    }
}
