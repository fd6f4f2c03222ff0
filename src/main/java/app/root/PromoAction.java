/*
 * Action subtype holding one DelegatingComponent payload that is set once.
 */
package app.root;

public final class PromoAction extends Action {
    public final shop.DelegatingComponent payload;

    public PromoAction(shop.DelegatingComponent payload) {
        this.payload = payload;
    }
}
