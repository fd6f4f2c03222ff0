package app.root;

/**
 * An Action that carries a CheckoutRootComponent payload.
 */
public final class RewardsAction extends Action {
    public final app.checkout2.CheckoutRootComponent payload;

    public RewardsAction(app.checkout2.CheckoutRootComponent payload) {
        this.payload = payload;
    }
}
