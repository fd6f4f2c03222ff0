/*
 * Six interaction kinds, passed to RumEventSink.addAction and RumEventSink.trackInteraction.
 */
package app.rum2;

public enum InteractionType {
    TAP,
    SCROLL,
    SWIPE,
    CLICK,
    BACK,
    CUSTOM;

}
