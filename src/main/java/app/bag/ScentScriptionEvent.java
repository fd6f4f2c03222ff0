package app.bag;

/**
 * Base type for scent subscription events.
 */
public abstract class ScentScriptionEvent {
}
