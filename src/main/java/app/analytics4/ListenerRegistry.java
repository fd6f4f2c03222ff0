package app.analytics4;

import java.util.LinkedHashSet;

/**
 * Holds seven insertion-ordered listener sets for subclasses such as EventNotifier. Adding the
 * same listener twice keeps a single entry, and because the fields are final the sets are never
 * replaced.
 */
public abstract class ListenerRegistry {
    public final LinkedHashSet preInsertListeners = new LinkedHashSet();
    public final LinkedHashSet preUpdateListeners = new LinkedHashSet();
    public final LinkedHashSet postInsertListeners = new LinkedHashSet();
    public final LinkedHashSet postUpdateListeners = new LinkedHashSet();
    public final LinkedHashSet preDeleteListeners = new LinkedHashSet();
    public final LinkedHashSet postDeleteListeners = new LinkedHashSet();
    public final LinkedHashSet errorListeners = new LinkedHashSet();
}
