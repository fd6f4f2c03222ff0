/*
 * Holds one ComposableLambda, created once at class load, wrapping SlotContent.CARD_CONTENT.
 */
package app.compose3;

import app.gesture.ComposableLambda;

public abstract class TertiaryComposables {

    public static final ComposableLambda lambda = new ComposableLambda(SlotContent.CARD_CONTENT, false, -1694693476);
}
