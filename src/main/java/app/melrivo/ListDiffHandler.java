/*
 * Kotlin two-argument function object that takes two lists and returns Unit. The kind given to the
 * constructor picks one of twenty-nine numbered switch branches, 0 through 28, or the default.
 * Every branch runs the same statement: both arguments are cast to List and passed, after the
 * labels "newStack" and "oldStack", to com.squareup.picasso.r_2.w. The same instance can be
 * invoked any number of times, since it keeps no state beyond kind.
 */
package app.melrivo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Implements the raw Function2 interface, so callers reach invoke through Object parameters and
 * always get Unit.INSTANCE back, never null.
 */
public final class ListDiffHandler implements Function2 {
    /**
     * Branch selector fixed at construction; any int is accepted, and values outside 0 to 28 fall
     * through to default.
     */
    public final int kind;

    public ListDiffHandler(int kind) {
        this.kind = kind;
    }

    /**
     * For example, a handler built with kind 12 enters case 12, and one built with kind 99 or -1
     * enters default; both make the identical call, with first as the new stack and second as the
     * old.
     */
    @Override
    public final Object invoke(final Object first, final Object second) {
        // Every variant performs the same check on both stacks.
        switch (this.kind) {
            case 0: {
                // The first argument is always paired with the "newStack" label and the second
                // with "oldStack", so swapping the arguments swaps their labels. A non-List
                // argument makes the cast throw ClassCastException before the call; a null
                // argument passes the cast unchanged.
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                // Unit.INSTANCE is returned because Function2 must produce an object; Kotlin
                // callers see this as a Unit result.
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
            case 11: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 12: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 13: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 14: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 15: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 16: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 17: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 18: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 19: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 20: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 21: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 22: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 23: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 24: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 25: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 26: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 27: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            case 28: {
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
            // Catches every kind not listed above, including negative values.
            default: {
                // This is the same statement as in the numbered cases, so an out-of-range kind
                // behaves exactly like a listed one.
                com.squareup.picasso.r_2.w("newStack", "oldStack", (List) first, (List) second);
                return Unit.INSTANCE;
            }
        }
    }
}
