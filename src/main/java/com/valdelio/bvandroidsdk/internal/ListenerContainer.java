package com.valdelio.bvandroidsdk.internal;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Maintains a set of listeners that are not retained. This is nice because many listeners are UI-based and leaking a
 * reference to them by virtue of having a retained ArrayList could cause major issues.
 *
 * Listeners can be accessed using the set produced by `getListeners()`.
 *
 * @param <ListenerType> This is usually an interface that describes the methods attached to a listener.
 */
public final class ListenerContainer<ListenerType> {
    /**
     * Keys are held weakly by the WeakHashMap; a listener with no other strong reference drops out
     * at the next collection.
     */
    Map<ListenerType, WeakReference<ListenerType>> listenerMap;

    public ListenerContainer() {
        listenerMap = new WeakHashMap<>();
    }

    /**
     * Adds a listener to the current list of listeners. The listener is not retained, which means that if at any point
     * the object using the listener is de-allocated it is effectively removed. It's important to note that this means
     * that if you have a lazy property that creates an object, binds a listener, and doesn't use the object again that
     * the listener will be removed immediately.  This fixed by retaining a reference to the object in an ivar or
     * alternatively passing a lambda called with (that::function)
     *
     * @param listener to be added to the listener list
     */
    public void add(final ListenerType listener) {
        // The value is a WeakReference, not the listener itself, since a value strongly reachable
        // from the map would keep its own key alive and nothing would ever be dropped. Adding an
        // equal listener twice replaces the entry, so it is registered once.
        listenerMap.put(listener, new WeakReference<>(listener));
    }

    /**
     * Checks the list of listeners for the object. If it's present, BV SDK can use this to determine if it's safe to
     * suppress a call to 'add' the object.
     *
     * @param listener to be checked for presence in the listener list
     * @return whether the target object is actively registered in the listener list.
     */
    public boolean contains(final ListenerType listener) {
        return listenerMap.containsKey(listener);
    }

    /**
     * Returns the set of listeners. This set should be iterated through when dispatching callbacks.
     *
     * @return live set of registered listeners
     */
    public Set<ListenerType> getListeners() {
        // The key set is a live view backed by the map, so entries can vanish between calls while
        // the caller iterates; adding or removing through this container during iteration
        // invalidates the iterator.
        return listenerMap.keySet();
    }

    /**
     * Removes a listener from the list of active listeners. This method will not throw an exception if the listener is
     * not present - always be sure to add listeners and remove them in a balanced fashion.
     *
     * @param listener to be removed from the listener list
     */
    public void remove(final ListenerType listener) {
        // The containment check is not needed for correctness, since removing an absent key is
        // already a no-op.
        if (contains(listener)) {
            listenerMap.remove(listener);
        }
    }

    /**
     * Removes all listeners.
     */
    public void removeAll() {
        listenerMap.clear();
    }
}
