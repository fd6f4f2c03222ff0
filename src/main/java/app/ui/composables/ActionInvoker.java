/*
 * Wraps a BonusActivation and a two-argument callback as a no-argument action. Which constructor
 * built the instance fixes the variant, and the variant decides which pair of the item's fields
 * reaches the callback.
 */
package app.ui.composables;

import app.content.model.ContentModuleCTA;

import kotlin.Unit;

import wallet.model.BonusActivation;
import wallet.model.BonusActivationDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionInvoker implements Function0 {
    public final Function2 $callback;
    public final BonusActivation $item;
    public final int variant;

    /**
     * Argument order picks the variant. With the callback first you get variant 0, which sends the
     * details title and bullet.
     */
    public ActionInvoker(Function2 function2, BonusActivation bonusActivation) {
        this.variant = 0;
        this.$callback = function2;
        this.$item = bonusActivation;
    }

    public ActionInvoker(BonusActivation bonusActivation, Function2 function2) {
        this.variant = 1;
        this.$item = bonusActivation;
        this.$callback = function2;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                BonusActivationDetails bonusActivationDetails = this.$item.details;
                this.$callback.invoke(bonusActivationDetails.title, bonusActivationDetails.bullet);
                return Unit.INSTANCE;
            default:
                // Variant 1 sends the item id and the CTA link only when shopNowUrl is present. A
                // null CTA makes the action do nothing and still return Unit.
                ContentModuleCTA contentModuleCTA = this.$item.shopNowUrl;
                if (contentModuleCTA != null) {
                    this.$callback.invoke(this.$item.id, contentModuleCTA.link);
                }
                return Unit.INSTANCE;
        }
    }
}
