/*
 * Exception with one of two messages: an argument of 1 picks the first, and any other value picks
 * the second.
 */
package app.functions;

public final class LeftCompositionException extends J0.i_2 {
    public LeftCompositionException(int i) {
        super(i == 1 ? "The coroutine scope left the composition" : "rememberCoroutineScope left the composition", 0);
    }
}
