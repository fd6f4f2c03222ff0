/*
 * Action subclass that carries one DelegatingRootComponent, set once in the constructor and never
 * changed.
 */
package app.root;

import app.melrivo.DelegatingRootComponent;

public final class ValueAction extends Action {
    public final DelegatingRootComponent value;

    public ValueAction(DelegatingRootComponent delegatingRootComponent) {
        this.value = delegatingRootComponent;
    }
}
