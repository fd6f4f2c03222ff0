/*
 * Checkout event that carries a DataBridge result, read through baResult.
 */
package app.checkout2;

import app.auth.DataBridge;

public final class BaCheckoutEvent extends CheckoutEvent {
    public final DataBridge baResult;

    public BaCheckoutEvent(DataBridge baResult) {
        this.baResult = baResult;
    }
}
