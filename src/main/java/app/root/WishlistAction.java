/*
 * Action subtype whose only state is a WishlistComponent payload.
 */
package app.root;

public final class WishlistAction extends Action {
    public final app.misc.WishlistComponent payload;

    public WishlistAction(app.misc.WishlistComponent payload) {
        this.payload = payload;
    }
}
