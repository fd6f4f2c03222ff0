package airship.actions;

/** A callback that takes no arguments. */
public interface Action {
    /**
     * Runs the callback; no arguments are passed and nothing is returned.
     */
    void execute();
}
