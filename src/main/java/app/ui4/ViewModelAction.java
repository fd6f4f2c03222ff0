/*
 * No-argument actions bound to a SiteComponent: variants 0 and 2 run its primary and secondary
 * callbacks, 1 applies a new NCCreditCardRoot configuration, and any other value dispatches a
 * ModalConfig to the clear-all-data modal's store.
 */
package app.ui4;

import app.featureflags.SiteComponent;

import app.root.NCCreditCardRoot;
import app.root.StackFilter;

import app.clearalldata.ModalConfig;
import app.clearalldata.RootComponentDelegate;
import app.clearalldata.UnitFunction;

import storelocator2.StoreLocatorLambda;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

public final class ViewModelAction implements Function0 {
    public final int variant;
    public final SiteComponent siteComponent;

    public ViewModelAction(SiteComponent siteComponent, int i) {
        this.variant = i;
        this.siteComponent = siteComponent;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        SiteComponent decomposeViewModel = this.siteComponent;
        switch (i) {
            case 0:
                decomposeViewModel.primaryCallback.invoke();
                return Unit.INSTANCE;
            case 1:
                // A new NCCreditCardRoot wrapping StoreLocatorLambda(23) is built on each call and
                // handed to applyConfig.
                decomposeViewModel.applyConfig(new NCCreditCardRoot(new StoreLocatorLambda(23)));
                return Unit.INSTANCE;
            case 2:
                decomposeViewModel.secondaryCallback.invoke();
                return Unit.INSTANCE;
            default:
                RootComponentDelegate rootComponentDelegate = decomposeViewModel.clearAllDataModal;
                ModalConfig modalConfig = new ModalConfig();
                // The fresh ModalConfig is wrapped in a StackFilter together with 23 and
                // dispatched with a UnitFunction as the second argument.
                StackFilter stackFilter = new StackFilter(modalConfig, 23);
                UnitFunction unitFunction = new UnitFunction(0);
                rootComponentDelegate.store.dispatch(stackFilter, unitFunction);
                return Unit.INSTANCE;
        }
    }
}
