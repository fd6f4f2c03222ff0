package app.util.factory;

/**
 * Holds a volatile released flag, so ensureNotReleased throws IllegalStateException as soon as any
 * thread has set it.
 */
public final class ReleasableResource {
    public volatile boolean released;

    public final void ensureNotReleased() {
        if (this.released) {
            throw new IllegalStateException("Already released");
        }
    }
}
