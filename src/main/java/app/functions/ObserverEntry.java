/*
 * Immutable pairing of a RememberObserver with the UiHelpers scope given alongside it.
 */
package app.functions;

public final class ObserverEntry {
    public final RememberObserver observer;
    public final UiHelpers scope;

    public ObserverEntry(RememberObserver rememberObserver, UiHelpers scope) {
        this.observer = rememberObserver;
        this.scope = scope;
    }
}
