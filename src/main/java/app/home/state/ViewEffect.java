package app.home.state;

/**
 * Base type for one-off effects sent to the view.
 */
public abstract class ViewEffect {
    /** No effect pending: the home's signal before any. */
    public static final ViewEffect None = new ViewEffect() {};
    /** The effect was shown, and is not to be shown again. */
    public static final ViewEffect Consumed = new ViewEffect() {};
}
