/*
 * Coroutine exception handler that first passes the throwable to Jf.h.k, along with a continuation
 * built from the composer and the scope holder. It then hands the throwable to the handler stored
 * under Qn.A_2.a in the holder's parent context. If no handler is registered there, it rethrows
 * the throwable.
 */
package app.functions;

public final class CoroutineExceptionReporter extends lm.a_2 implements Qn.B_2 {
    public final CompositionCoroutineScope holder;
    public final M0.b_2 composer;

    public CoroutineExceptionReporter(M0.b_2 composer, CompositionCoroutineScope holder) {
        super(Qn.A_2.a);
        this.composer = composer;
        this.holder = holder;
    }

    @Override
    public final void E(Throwable th, kotlin.coroutines.CoroutineContext context) {
        try {
            Jf.h.k(th, new EventMapperContinuation(17, this.composer, this.holder));
            Qn.A_2 key = Qn.A_2.a;
            Qn.B_2 handler = (Qn.B_2) this.holder.parentContext.get(key);
            if (handler == null) {
                throw th;
            }
            handler.E(th, context);
        } catch (Throwable th2) {
            throw rethrow(th2);
        }
    }

    // Rethrows any throwable without having to declare it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked and erased at runtime, so the original throwable escapes
        // unchanged, whether it is checked or not.
        throw (T) thrown;
    }
}
