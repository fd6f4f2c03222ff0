/*
 * Defers a call that renders an OrderConfirmation. Kind 0 calls OrderSectionsKt.summaryCard, and
 * any other kind calls summaryDetails, both with the same content.
 */
package app.checkout.form;

import app.checkout2.OrderConfirmation;
import app.functions.ComposeHelpers;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class KindedLambda implements Function2 {
    public final int kind;
    public final OrderConfirmation content;
    public final int flags;

    /**
     * kind is the last parameter. Both targets receive flags with bit 0 set; for example, 8 is
     * passed as updateChangedFlags(9).
     */
    public KindedLambda(OrderConfirmation content, int flags, int kind) {
        this.kind = kind;
        this.content = content;
        this.flags = flags;
    }

@Override
    public final Object invoke(Object argument1, Object argument2) {
        int kind = this.kind;
        Composer composer = (Composer) argument1;
        ((Number) argument2).intValue();
        switch (kind) {
            case 0:
                OrderSectionsKt.summaryCard(this.content, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
            default:
                OrderSectionsKt.summaryDetails(this.content, composer, ComposeHelpers.updateChangedFlags(this.flags | 1));
                return Unit.INSTANCE;
        }
    }
}
