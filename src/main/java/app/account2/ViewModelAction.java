/*
 * Callback invoked with no arguments that applies one action to a points-history component, chosen
 * by kind. Kinds 0 to 3 each replace its state through a StateUpdater with a fixed code. Kind 4
 * opens a modal through the component's modal delegate. Any other kind calls the component's
 * navigator. AccountStateCollector passes kinds 2 and 3 as load callbacks.
 */
package app.account2;

import app.melrivo.DescriptorLookup;

import app.modal.ModalConfig;
import app.modal.ModeComponentDelegate;
import app.modal.ShopRootState;

import app.support.TextLayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final PointsHistoryComponent viewModel;

    public ViewModelAction(PointsHistoryComponent pointsHistoryComponent, int i) {
        this.kind = i;
        this.viewModel = pointsHistoryComponent;
    }

    @Override
    public final Object invoke() {
        // The codes do not follow the kinds in order: kind 2 uses 19 and kind 3 uses 18.
        switch (this.kind) {
            case 0:
                TextLayoutUtils.updateState(this.viewModel.state, new StateUpdater(16));
                return Unit.INSTANCE;
            case 1:
                TextLayoutUtils.updateState(this.viewModel.state, new StateUpdater(17));
                return Unit.INSTANCE;
            case 2:
                TextLayoutUtils.updateState(this.viewModel.state, new StateUpdater(19));
                return Unit.INSTANCE;
            case 3:
                TextLayoutUtils.updateState(this.viewModel.state, new StateUpdater(18));
                return Unit.INSTANCE;
            case 4:
                ModeComponentDelegate modeComponentDelegate = this.viewModel.modal;
                ModalConfig modalConfig = new ModalConfig();
                // A new ModalConfig is created on each call, so no modal settings carry over
                // between invocations.
                DescriptorLookup descriptorLookup = new DescriptorLookup(modalConfig, 25);
                ShopRootState shopRootState = new ShopRootState(8);
                // The request is dispatched through the delegate's stateHolder together with
                // ShopRootState(8).
                modeComponentDelegate.stateHolder.dispatch(descriptorLookup, shopRootState);
                return Unit.INSTANCE;
            default:
                // Any kind above 4, or below 0, falls here and invokes the navigator.
                this.viewModel.navigator.invoke();
                return Unit.INSTANCE;
        }
    }
}
