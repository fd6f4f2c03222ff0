/*
 * Action subclass that carries one DataBridge in its final value field.
 */
package app.root;

import app.auth.DataBridge;

public final class AddressAction extends Action {
    public final DataBridge value;

    public AddressAction(DataBridge dataBridge) {
        this.value = dataBridge;
    }
}
