package app.gesture;

/**
 * The composable lambda under the name its Java callers use; it is {@link J0.c_2}, built the same way.
 */
public class ComposableLambda extends J0.c_2 {
    public ComposableLambda(Object block, boolean tracked, int key) {
        super(block, tracked, key);
    }
}
