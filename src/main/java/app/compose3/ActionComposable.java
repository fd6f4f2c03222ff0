/*
 * Adapts one of two composable calls to the two-argument Function2 form, so that a Composer and an
 * Integer can later replay the call with the arguments captured at construction. The constructor
 * used fixes the kind. The HomeBottomSheetUiData form renders RewardsUiKt.RewardItemCard, and the
 * two-callback form renders OfferComposables.OfferButtons. first and second are untyped slots
 * whose contents depend on kind, and invoke casts them back to the types its constructor took.
 */
package app.compose3;

import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import app.modal.HomeBottomSheetUiData;
import app.offer.OfferComposables;
import app.support.RewardsUiKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionComposable implements Function2 {

    public final Object first;

    public final boolean flag1;

    public final boolean flag2;

    /**
     * 0 for the RewardItemCard form and 1 for the OfferButtons form; each constructor sets it and
     * it never changes.
     */
    public final int kind;

    public final Object second;

    public final int changedBits;

    public ActionComposable(HomeBottomSheetUiData homeBottomSheetUiData, androidx.compose.ui.Modifier modifier, boolean z, boolean z2, int i) {
        this.kind = 0;
        this.first = homeBottomSheetUiData;
        this.second = modifier;
        this.flag1 = z;
        this.flag2 = z2;
        this.changedBits = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // The Integer argument is only cast and touched, so a non-Integer or null throws
                // here; its value is otherwise unused. The lowest bit of changedBits is set before
                // changedFlagsOf sees it.
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                RewardsUiKt.RewardItemCard((HomeBottomSheetUiData) this.first, (androidx.compose.ui.Modifier) this.second, this.flag1, this.flag2, composer, ComposeHelpers.changedFlagsOf(this.changedBits | 1));
                return Unit.INSTANCE;
            // Only 0 and 1 are ever assigned, so this branch is the OfferButtons form.
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                OfferComposables.OfferButtons(this.flag1, this.flag2, (Function0) this.first, (Function0) this.second, composer2, ComposeHelpers.changedFlagsOf(this.changedBits | 1));
                return Unit.INSTANCE;
        }
    }

    public ActionComposable(boolean z, boolean z2, Function0 function0, Function0 function02, int i) {
        this.kind = 1;
        this.flag1 = z;
        this.flag2 = z2;
        this.first = function0;
        this.second = function02;
        this.changedBits = i;
    }

}
