package app.sync.tree;

/**
 * Interface that exposes a primary and a secondary value as Objects.
 */
public interface Lookup {
    Object getPrimary();

    Object getSecondary();
}
