/*
 * When invoked, runs one home-screen action chosen by the id given at construction. The actions
 * are reload status changes, sign-in prompts, a rewards refresh, or a loyalty overlay opened with
 * analytics. Each branch acts on the stored HomeComponent and returns Unit.
 */
package app.home.state;

import app.root.GuestLoyaltyOverlay;
import app.support.TextLayoutUtils;
import app.ui.compose2.StateTransformer;
import app.util.AnalyticsTracker;
import kotlin.Unit;
import kotlin.collections.builders.MapBuilder;
import Qn.F_2;
import kotlin.jvm.functions.Function0;

public final class StateAction implements Function0 {
    public final int actionId;
    public final HomeComponent viewModel;

    public StateAction(HomeComponent homeComponent, int actionId) {
        this.actionId = actionId;
        this.viewModel = homeComponent;
    }

    @Override
    public final Object invoke() {
        Unit unitValue = Unit.INSTANCE;
        HomeComponent viewModel = this.viewModel;
        int actionId = this.actionId;
        // Ids 0, 1 and 2 report RELOADING, SUCCESS and FAILED; for example, new StateAction(vm,
        // 2).invoke() calls onStatusChanged(vm, FAILED).
        switch (actionId) {
            case 4:
                viewModel.onSignInClick(HomeTarget.HOME_BUTTON);
                return unitValue;
            case 5:
                StateTransformer stateTransformer = new StateTransformer(3);
                // ncUiState is first updated through StateTransformer(3); then
                // viewModel.getScope() and a lambda that runs RewardsInitializer.run are passed to
                // F_2.I.
                TextLayoutUtils.updateState(viewModel.ncUiState, stateTransformer);
                RewardsInitializer rewardsInitializer = new RewardsInitializer(viewModel);
                F_2.I(viewModel.getScope(), null, null, (launched, completion) -> rewardsInitializer.run(completion), 3);
                return unitValue;
            case 6:
            // Id 6, and any id outside 0 to 5, falls through to a carousel-card sign-in.
            default:
                viewModel.onSignInClick(HomeTarget.CAROUSEL_CARD);
                return unitValue;
            case 0:
                HomeComponent.onStatusChanged(viewModel, ReloadState.RELOADING);
                return unitValue;
            case 1:
                HomeComponent.onStatusChanged(viewModel, ReloadState.SUCCESS);
                return unitValue;
            case 2:
                HomeComponent.onStatusChanged(viewModel, ReloadState.FAILED);
                return unitValue;
            case 3:
                HomeTarget homeTarget = HomeTarget.HOME_BUTTON;
                AnalyticsTracker.track(viewModel, "Learn More Selected", com.squareup.picasso.r_2.s("CTA_Button", "Learn More", "Destination_Link", "benefits showcase"));
                // homeTarget is fixed to HOME_BUTTON, so this branch always runs and tracks a
                // second Learn More event naming the overlay and the gated section before
                // navigation.
                switch (homeTarget) {
                    case HOME_BUTTON:
                        MapBuilder analyticsMap = new MapBuilder();
                        analyticsMap.put("CTA_Button", "Learn More");
                        analyticsMap.put("Destination_Link", "guest loyalty program overlay");
                        analyticsMap.put("Screen_Section", "Gated Content");
                        AnalyticsTracker.track(viewModel, "Learn More Selected", analyticsMap.build());
                        break;
                    default:
                        break;
                }
                viewModel.navigateTo(GuestLoyaltyOverlay.INSTANCE);
                return unitValue;
        }
    }
}
