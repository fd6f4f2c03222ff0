/*
 * Subclass of PriceAdapter2 whose begin, mark, close and end overrides all do nothing. A shared
 * instance is built with a fixed tag.
 */
package app.support;

public final class NoOpRecorder extends PriceAdapter2 {
    public static final NoOpRecorder instance = new NoOpRecorder("unusedTag");

    public NoOpRecorder(String tag) {
        super(tag);
    }

    @Override 
    public final void begin() {
    }

    @Override 
    public final void mark(long value) {
    }

    @Override
    public final void close() {
    }

    @Override 
    public final void end(long value) {
    }
}
