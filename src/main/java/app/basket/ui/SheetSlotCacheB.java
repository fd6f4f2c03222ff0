/*
 * Builds one ComposableLambda over RowHeaderContent.INSTANCE once, at class initialization, and
 * shares it statically.
 */
package app.basket.ui;

import app.gesture.ComposableLambda;

public abstract class SheetSlotCacheB {
    public static final ComposableLambda cartState;

    static {
        RowHeaderContent rowHeader = RowHeaderContent.INSTANCE;
        cartState = new ComposableLambda(rowHeader, false, -1107867381);
    }
}
