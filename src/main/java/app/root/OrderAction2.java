/*
 * Action subclass that carries one DalneTroComponent in its final value field.
 */
package app.root;

import app.dalnetro.DalneTroComponent;

public final class OrderAction2 extends Action {
    public final DalneTroComponent value;

    public OrderAction2(DalneTroComponent dalneTroComponent) {
        this.value = dalneTroComponent;
    }
}
