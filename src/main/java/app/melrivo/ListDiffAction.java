/*
 * Two-argument Kotlin function object whose kind field selects a switch branch. Every branch,
 * default included, runs the same statement: it casts both arguments to List, passes them with the
 * labels "newStack" and "oldStack" to com.squareup.picasso.r_2.w, and returns Unit. Whichever
 * value kind holds, the observable call is therefore the same, and an instance can be invoked
 * repeatedly because it keeps no state beyond kind.
 */
package app.melrivo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

public final class ListDiffAction implements Function2 {
    /**
     * Set once in the constructor; any int is accepted, and values outside 0 to 10 select default.
     */
    public final int kind;

    public ListDiffAction(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(final Object first, final Object second) {
        // Every variant performs the same check on both stacks.
        switch (this.kind) {
            case 0: {
                // The first argument is paired with "newStack" and the second with "oldStack", so
                // swapping the arguments swaps their labels; a non-List argument makes the cast
                // throw ClassCastException before the call.
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 1: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 2: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 3: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 4: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 5: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 6: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 7: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 8: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 9: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 10: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            // Catches negative kinds and any kind above 10, for example kind 42.
            default: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
        }
    }
}
