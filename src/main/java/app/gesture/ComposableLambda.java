package app.gesture;

/**
 * The composable lambda under the name its Java callers use; it is {@link J0.c_2}, built the same way.
 */
public class ComposableLambda extends J0.c_2 {
    public ComposableLambda(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }

    /** Calls the one-argument content with the composer and the caller's change flags. */
    public Object render(Object p1, androidx.compose.runtime.Composer composer, int changed) {
        return lambda.invoke(p1, composer, changed);
    }
}
