/*
 * No-argument callback over a StoreLocatorComponent whose action is picked by kind: kinds 0 and 1
 * both run the component's screenState function, while any other kind clears the zip code to an
 * empty string and then pushes a new StateUpdater into the component's actions through
 * TextLayoutUtils.updateState.
 */
package app.consent2;

import storelocator2.StoreLocatorComponent;

import app.support.TextLayoutUtils;

import app.auth.StateUpdater;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {
    public final int kind;
    public final StoreLocatorComponent viewModel;

    public ActionCallback(StoreLocatorComponent viewModel, int kind) {
        this.kind = kind;
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.viewModel.screenState.invoke();
                return Unit.INSTANCE;
            case 1:
                this.viewModel.screenState.invoke();
                return Unit.INSTANCE;
            default:
                StoreLocatorComponent component = this.viewModel;
                component.setZipCode("");
                TextLayoutUtils.updateState(component.actions, new StateUpdater(true, 18));
                return Unit.INSTANCE;
        }
    }
}
