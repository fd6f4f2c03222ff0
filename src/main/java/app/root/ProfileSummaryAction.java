package app.root;

/**
 * A kind of the root's stack that the renderer draws and no line makes (README, "The root"): its payload, untyped.
 */
public final class ProfileSummaryAction extends Action {
    public final Object value;

    public ProfileSummaryAction(Object value) {
        this.value = value;
    }
}
