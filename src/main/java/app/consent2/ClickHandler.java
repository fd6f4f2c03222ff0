/*
 * No-argument callback over a StoreDetailsComponent: kind 0 runs its storeSelectionState function
 * and every other kind runs storeListState, each returning Unit.
 */
package app.consent2;

import storelocator2.StoreDetailsComponent;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ClickHandler implements Function0 {
    public final int kind;
    public final StoreDetailsComponent component;

    public ClickHandler(StoreDetailsComponent component, int kind) {
        this.kind = kind;
        this.component = component;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.component.storeSelectionState.invoke();
                return Unit.INSTANCE;
            // Any nonzero kind, negative values included, lands here.
            default:
                this.component.storeListState.invoke();
                return Unit.INSTANCE;
        }
    }
}
