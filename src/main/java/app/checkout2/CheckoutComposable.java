/*
 * Two-argument callback whose kind selects one of two behaviours. Kind 0 reacts to a navigation
 * stack change; any other kind renders error text inside a Compose group. The payload is a
 * CheckoutPresenter for kind 0 and a String message otherwise, and flag gates the work in both.
 */
package app.checkout2;

import app.support.JvmType;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import serialization.lazy.AddressFormType;

import java.util.List;

public final class CheckoutComposable implements Function2 {
    /**
     * Cast according to kind, CheckoutPresenter for kind 0 and String otherwise, so a mismatched
     * payload throws ClassCastException.
     */
    public final Object payload;
    public final boolean flag;
    public final int kind;

    public CheckoutComposable(boolean z, Object obj, int i) {
        this.kind = i;
        this.flag = z;
        this.payload = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            // In this branch obj is the new stack and obj2 the old stack.
            case 0:
                List list = (List) obj;
                com.squareup.picasso.r_2.w("newStack", "oldStack", list, (List) obj2);
                // With flag false, each stack change applies a fresh LoyaltyShippingAddressForm
                // filter in mode 0; with flag true nothing further happens.
                if (!this.flag) {
                    nu.news.NavigationStore navigationStore = ((CheckoutPresenter) this.payload).navStore;
                    Object companion = LoyaltyShippingAddressForm.Companion;
                    AddressFormType addressFormType = AddressFormType.Default;
                    LoyaltyShippingAddressForm form = new LoyaltyShippingAddressForm();
                    navigationStore.transformStack(new StackFilter(form, 0), new StackDiffCallback(9));
                }
                return unit;
            default:
                // Here obj is the Composer and obj2 carries the change bits tested below.
                Composer composer = (Composer) obj;
                // Skip this group when the composer reports nothing changed.
                if ((((Number) obj2).intValue() & 3) == 2) {
                    ComposerImpl composerImpl = (ComposerImpl) composer;
                    if (composerImpl.H()) {
                        composerImpl.Y();
                        return unit;
                    }
                }
                // The error text is emitted only when flag is true, so a false flag renders
                // nothing.
                if (this.flag) {
                    JvmType.ErrorText((String) this.payload, composer, 0);
                }
                return unit;
        }
    }
}
