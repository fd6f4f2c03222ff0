/*
 * Bundles one MutableState with a variant that picks one of 29 small actions, run as a no-argument
 * Kotlin function. Most variants write a fixed Boolean or OverlayVisibility into the state and
 * return Unit. Others only read it: they invoke a stored Function0, return a Boolean type test, or
 * validate a gift card field and return a Failure or null. The caller must know each variant's
 * result type and supply a state of the type that branch reads or writes.
 */
package app.basket.ui;

import app.account.CheckoutScreensKt;
import app.checkout.form.OrderSectionsKt;
import app.checkout2.AddGiftCardState;
import app.checkout2.ShippingState2;
import app.checkout2.ShippingStateReady;
import app.component.base.Failure;
import app.component.base.LocalizedString;
import app.compose3.OverlayVisibility;
import kotlin.Unit;
import app.flow.FlowState;
import app.flow.FlowStateActive;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import app.ui.compose2.StateTransformer;

public final class SheetStateAction implements Function0 {
    // Selects which state change this action performs.
    public final int variant;
    /**
     * Shared by every branch; the variant fixes its value type: Boolean, OverlayVisibility,
     * Function0, FlowState, AddGiftCardState or ShippingState2.
     */
    public final MutableState state;

    public SheetStateAction(int i, MutableState mutableState) {
        this.variant = i;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        // Null is the no-error result returned by the gift card checks in variants 23 and 24.
        Failure noFailure = null;
        kotlin.Unit unit = Unit.INSTANCE;
        MutableState state2 = this.state;
        switch (this.variant) {
            case 0:
                state2.setValue(Boolean.FALSE);
                return unit;
            case 1:
                state2.setValue(Boolean.FALSE);
                return unit;
            case 2: {
                float f = CommerceContent.headerSpacing;
                state2.setValue(Boolean.TRUE);
                return unit;
            }
            case 3: {
                float f2 = CommerceContent.headerSpacing;
                state2.setValue(Boolean.TRUE);
                return unit;
            }
            case 4:
                ((Function0) state2.getValue()).invoke();
                return unit;
            case 5:
                // True only when the current value is a FlowStateActive; a null value gives false
                // because instanceof rejects null.
                return Boolean.valueOf(((FlowState) state2.getValue()) instanceof FlowStateActive);
            case 6:
                state2.setValue(OverlayVisibility.HIDDEN);
                return unit;
            case 7: {
                // Variants 7 and 26 are the only overlay writes that do not hide; 7 half-expands
                // the sheet.
                OverlayVisibility overlayVisibility = OverlayVisibility.HALF_EXPANDED;
                float f3 = PromoCodeComponents.BorderWidth;
                state2.setValue(overlayVisibility);
                return unit;
            }
            case 8: {
                OverlayVisibility overlayVisibility2 = OverlayVisibility.HIDDEN;
                float f4 = PromoCodeComponents.BorderWidth;
                state2.setValue(overlayVisibility2);
                return unit;
            }
            case 9: {
                float f5 = PromoCodeComponents.BorderWidth;
                state2.setValue(Boolean.FALSE);
                return unit;
            }
            case 10:
                state2.setValue(OverlayVisibility.HIDDEN);
                return unit;
            case 11: {
                OverlayVisibility overlayVisibility3 = OverlayVisibility.HIDDEN;
                float f6 = RewardComposables.borderWidth;
                state2.setValue(overlayVisibility3);
                return unit;
            }
            case 12: {
                OverlayVisibility overlayVisibility4 = OverlayVisibility.HIDDEN;
                float f7 = RewardComposables.borderWidth;
                state2.setValue(overlayVisibility4);
                return unit;
            }
            case 13:
                state2.setValue(Boolean.TRUE);
                return unit;
            case 14:
                state2.setValue(Boolean.FALSE);
                return unit;
            case 15:
                state2.setValue(OverlayVisibility.HIDDEN);
                return unit;
            case 16:
                state2.setValue(OverlayVisibility.HIDDEN);
                return unit;
            case 17:
                state2.setValue(Boolean.TRUE);
                return unit;
            case 18:
                state2.setValue(Boolean.FALSE);
                return unit;
            case 19: {
                OverlayVisibility overlayVisibility5 = OverlayVisibility.HIDDEN;
                float f8 = OrderSectionsKt.compactWidth;
                state2.setValue(overlayVisibility5);
                return unit;
            }
            case 20: {
                OverlayVisibility overlayVisibility6 = OverlayVisibility.HIDDEN;
                float f9 = OrderSectionsKt.compactWidth;
                state2.setValue(overlayVisibility6);
                return unit;
            }
            case 21: {
                OverlayVisibility overlayVisibility7 = OverlayVisibility.HIDDEN;
                float f10 = OrderSectionsKt.compactWidth;
                state2.setValue(overlayVisibility7);
                return unit;
            }
            case 22:
                state2.setValue(OverlayVisibility.HIDDEN);
                return unit;
            case 23:
                // Returns a new Failure wrapping a LocalizedString when the card number is marked
                // invalid, and null when it is valid. The state must hold a non-null
                // AddGiftCardState. Example: cardNumberIsValid false gives a fresh Failure on
                // every call.
                return !((AddGiftCardState) state2.getValue()).cardNumberIsValid
                        ? new Failure(new LocalizedString(new StateTransformer(17)))
                        : noFailure;
            case 24:
                // Same check as variant 23, applied to the PIN, with its own StateTransformer
                // argument.
                return !((AddGiftCardState) state2.getValue()).pinIsValid
                        ? new Failure(new LocalizedString(new StateTransformer(16)))
                        : noFailure;
            case 25:
                state2.setValue(OverlayVisibility.HIDDEN);
                return unit;
            case 26: {
                // Opens the overlay at the non-draggable 65 percent coverage value; variant 27
                // hides it again.
                OverlayVisibility overlayVisibility8 = OverlayVisibility.SCREEN_COVERAGE_65_PERCENTAGE_NON_DRAGGABLE;
                float f11 = CheckoutScreensKt.screenPadding;
                state2.setValue(overlayVisibility8);
                return unit;
            }
            case 27: {
                OverlayVisibility overlayVisibility9 = OverlayVisibility.HIDDEN;
                float f12 = CheckoutScreensKt.screenPadding;
                state2.setValue(overlayVisibility9);
                return unit;
            }
            default:
                // Any variant not matched above, including negatives and values over 27, lands
                // here. It returns whether the shipping state is ShippingStateReady, and null
                // gives false.
                return Boolean.valueOf(((ShippingState2) state2.getValue()) instanceof ShippingStateReady);
        }
    }
}
