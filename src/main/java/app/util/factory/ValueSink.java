package app.util.factory;

/**
 * Consumer-style interface that takes one object per emit call.
 */
public interface ValueSink {
    public abstract void emit(Object object);
}
