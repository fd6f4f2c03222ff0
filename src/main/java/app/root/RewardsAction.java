package app.root;

/**
 * An Action that carries a CheckoutPresenter payload.
 */
public final class RewardsAction extends Action {
    public final app.checkout2.CheckoutPresenter payload;

    public RewardsAction(app.checkout2.CheckoutPresenter payload) {
        this.payload = payload;
    }
}
