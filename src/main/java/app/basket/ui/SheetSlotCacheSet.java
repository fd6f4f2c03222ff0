/*
 * Builds six ComposableLambda objects in its static initializer, which runs once when the class is
 * first initialized, and exposes them as static finals so every reader shares the same instances.
 * Each wraps a different CartItemContent entry with false and a distinct int argument. The
 * initializer sets the pairing; for example, grandTotal wraps dividerItem and verifyOrderBtn wraps
 * totalItem.
 */
package app.basket.ui;

import app.gesture.ComposableLambda;

public abstract class SheetSlotCacheSet {
    public static final ComposableLambda grandTotal;
    public static final ComposableLambda orderTotal;
    public static final ComposableLambda orderBtnTitle;
    public static final ComposableLambda pmtProfile;
    public static final ComposableLambda savingsContent;
    public static final ComposableLambda verifyOrderBtn;

    static {
        CartItemContent dividerItem = CartItemContent.dividerItem;
        grandTotal = new ComposableLambda(dividerItem, false, -1471687172);
        CartItemContent subtitleItem = CartItemContent.subtitleItem;
        orderTotal = new ComposableLambda(subtitleItem, false, 703168869);
        CartItemContent spacerItem = CartItemContent.spacerItem;
        orderBtnTitle = new ComposableLambda(spacerItem, false, 283049924);
        CartItemContent priceItem = CartItemContent.priceItem;
        pmtProfile = new ComposableLambda(priceItem, false, -557187966);
        CartItemContent summaryItem = CartItemContent.summaryItem;
        savingsContent = new ComposableLambda(summaryItem, false, 1523811544);
        CartItemContent totalItem = CartItemContent.totalItem;
        verifyOrderBtn = new ComposableLambda(totalItem, false, -977306911);
    }
}
