/*
 * Deferred callback that, when invoked, sends a CategoryStateUpdate for the stored destination to
 * the component's headerState through TextLayoutUtils.updateState and returns Unit.
 */
package app.listing2;

import app.support.TextLayoutUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NavigationAction implements Function0 {
    public final InitialLoadSucceeded2 destination;
    public final ProductListComponent viewModel;
    public final int kind;

    public NavigationAction(ProductListComponent productListComponent, InitialLoadSucceeded2 audioItem, int i) {
        this.kind = i;
        this.viewModel = productListComponent;
        this.destination = audioItem;
    }

    @Override
    public final Object invoke() {
        // Only kind 0 sends code 0; every other kind, for example 1 or 7, sends code 1.
        switch (this.kind) {
            case 0: {
                TextLayoutUtils.updateState(this.viewModel.headerState, new CategoryStateUpdate(this.destination, 0));
                return Unit.INSTANCE;
            }
            default: {
                TextLayoutUtils.updateState(this.viewModel.headerState, new CategoryStateUpdate(this.destination, 1));
                return Unit.INSTANCE;
            }
        }
    }
}
