package app.root;

/**
 * A kind of the root's stack that the renderer draws and no line makes (README, "The root"): its value, untyped.
 */
public final class ValueHolder {
    public final Object value;

    public ValueHolder(Object value) {
        this.value = value;
    }
}
