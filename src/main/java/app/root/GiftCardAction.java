/*
 * Action subtype holding a single RewardDetailsComponent payload, set once in the constructor.
 */
package app.root;

public final class GiftCardAction extends Action {
    public final app.rewards.RewardDetailsComponent payload;

    public GiftCardAction(app.rewards.RewardDetailsComponent payload) {
        this.payload = payload;
    }
}
