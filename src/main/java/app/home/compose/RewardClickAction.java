/*
 * Click handler for the reward area of the guest home screen. Selector 0 reports an image click
 * with REWARD_BUTTON. Any other selector reports a section click with REWARD_LINK. Both go to the
 * captured GuestHomeComponent.
 */
package app.home.compose;

import app.guesthome.GuestHomeComponent;
import app.guesthome.GuestHomeSectionClickType;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RewardClickAction implements Function0 {
    public final int selector;
    public final GuestHomeComponent rewardActions;

    public RewardClickAction(GuestHomeComponent rewardActions, int selector) {
        this.selector = selector;
        this.rewardActions = rewardActions;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                rewardActions.onGuestSectionImageClick(GuestHomeSectionClickType.REWARD_BUTTON);
                return Unit.INSTANCE;
            default:
                rewardActions.onGuestSectionClick(GuestHomeSectionClickType.REWARD_LINK);
                return Unit.INSTANCE;
        }
    }
}
