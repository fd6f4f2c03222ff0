/*
 * Action subtype whose only state is a GiftCardComponent payload.
 */
package app.root;

public final class DealsAction extends Action {
    public final app.modal.GiftCardComponent payload;

    public DealsAction(app.modal.GiftCardComponent payload) {
        this.payload = payload;
    }
}
