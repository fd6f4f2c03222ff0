/*
 * Zero-argument action bound to a ShippingAddressComponent. Kind 0 runs the component's onComplete
 * callback. Any other kind first passes uiState and a NavLinkCodec(25) to
 * TextLayoutUtils.updateState, then calls f(SheetCallback.INSTANCE) on selectedAddressState, in
 * that order.
 */
package address.form;

import app.checkout2.NavLinkCodec;
import app.checkout2.ShippingAddressComponent;
import app.checkout2.SheetCallback;
import app.support.TextLayoutUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

public final class ViewModelAction implements Function0 {
    public final int kind;
    public final ShippingAddressComponent component;

    public ViewModelAction(ShippingAddressComponent shippingAddressComponent, int kind) {
        this.kind = kind;
        this.component = shippingAddressComponent;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                this.component.onComplete.invoke();
                return Unit.INSTANCE;
            default:
                ShippingAddressComponent shippingAddressComponent = this.component;
                TextLayoutUtils.updateState(shippingAddressComponent.uiState, new NavLinkCodec(25));
                shippingAddressComponent.selectedAddressState.f(SheetCallback.INSTANCE);
                return Unit.INSTANCE;
        }
    }
}
