package app.home.state;

/**
 * Base type for one-off effects sent to the view.
 */
public abstract class ViewEffect {
}
