/*
 * Two-argument callback passed to stack transforms. Both kinds cast their arguments to List and
 * pass them to r_2.w with the labels "newStack" and "oldStack", then return Unit.
 */
package app.root;

import java.util.List;
import kotlin.Unit;

public final class StackDiffCallback implements kotlin.jvm.functions.Function2 {
    public final int kind;

    public StackDiffCallback(int i) {
        this.kind = i;
    }

    @Override
    public final Object invoke(Object newStack, Object oldStack) {
        switch (this.kind) {
            case 0:
                // An argument that is not a List fails the cast with ClassCastException before
                // r_2.w is reached.
                List list = (List) newStack;
                List list2 = (List) oldStack;
                com.squareup.picasso.r_2.w("newStack", "oldStack", list, list2);
                break;
            default:
                List list3 = (List) newStack;
                List list4 = (List) oldStack;
                com.squareup.picasso.r_2.w("newStack", "oldStack", list3, list4);
                break;
        }
        return Unit.INSTANCE;
    }
}
