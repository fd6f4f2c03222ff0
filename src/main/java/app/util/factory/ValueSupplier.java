package app.util.factory;

/**
 * Producer-style interface; ClientFactory.create passes one to each new Store.
 */
public interface ValueSupplier {
    public abstract Object get();
}
