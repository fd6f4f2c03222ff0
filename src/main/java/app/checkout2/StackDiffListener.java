/*
 * Stack-change callback that receives the new stack and the old stack as lists, in that order. The
 * kind field picks a case, but all six branches make the same call with the same "newStack" and
 * "oldStack" labels and return Unit. kind therefore does not change behaviour;
 * CheckoutActionRunner creates kinds 0, 2, 3 and 4.
 */
package app.checkout2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import java.util.List;

public final class StackDiffListener implements Function2 {
    public final int kind;

    public StackDiffListener(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                // Both arguments are cast to List, so a non-list argument throws
                // ClassCastException before the call runs.
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) obj, (List) obj2);
                return Unit.INSTANCE;
            case 1:
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) obj, (List) obj2);
                return Unit.INSTANCE;
            case 2:
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) obj, (List) obj2);
                return Unit.INSTANCE;
            case 3:
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) obj, (List) obj2);
                return Unit.INSTANCE;
            case 4:
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) obj, (List) obj2);
                return Unit.INSTANCE;
            default:
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) obj, (List) obj2);
                return Unit.INSTANCE;
        }
    }
}
