/*
 * Holds one shared ComposableLambda built around the ItemRowRenderer singleton.
 */
package app.checkout.form;

import app.gesture.ComposableLambda;

public abstract class ItemRowComposables {
    public static final ComposableLambda lambda = new ComposableLambda(ItemRowRenderer.INSTANCE, false, -1792873352);
}
