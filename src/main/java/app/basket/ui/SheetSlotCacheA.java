/*
 * Builds one ComposableLambda over CartItemContent.childContentItem once, at class initialization,
 * and shares it statically.
 */
package app.basket.ui;

import app.gesture.ComposableLambda;

public abstract class SheetSlotCacheA {
    public static final ComposableLambda clickAction;

    static {
        CartItemContent childContentItem = CartItemContent.childContentItem;
        clickAction = new ComposableLambda(childContentItem, false, -1473158305);
    }
}
