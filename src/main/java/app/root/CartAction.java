/*
 * Action subtype whose only state is a ScreenComponentDelegate payload, set once.
 */
package app.root;

public final class CartAction extends Action {
    public final app.checkout2.ScreenComponentDelegate payload;

    public CartAction(app.checkout2.ScreenComponentDelegate payload) {
        this.payload = payload;
    }
}
