/*
 * Action subclass that carries one ComponentDelegate in its final value field.
 */
package app.root;

import app.navigation.ComponentDelegate;

public final class CartAction2 extends Action {
    public final ComponentDelegate value;

    public CartAction2(ComponentDelegate componentDelegate) {
        this.value = componentDelegate;
    }
}
