/*
 * Action subtype holding one AccountLoadComponent payload that is fixed at construction.
 */
package app.root;

public final class CheckoutAction extends Action {
    public final app.giftcard.AccountLoadComponent payload;

    public CheckoutAction(app.giftcard.AccountLoadComponent payload) {
        this.payload = payload;
    }
}
