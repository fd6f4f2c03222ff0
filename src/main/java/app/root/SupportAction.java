/*
 * Action subtype whose only state is a CheckoutPageComponent payload, set once.
 */
package app.root;

public final class SupportAction extends Action {
    public final app.checkout2.CheckoutPageComponent payload;

    public SupportAction(app.checkout2.CheckoutPageComponent payload) {
        this.payload = payload;
    }
}
