/*
 * Action subclass that carries one RewardsComponent in its final value field.
 */
package app.root;

import rewards.RewardsComponent;

public final class ProductAction extends Action {
    public final RewardsComponent value;

    public ProductAction(RewardsComponent rewardsComponent) {
        this.value = rewardsComponent;
    }
}
