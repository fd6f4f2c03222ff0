/*
 * Serves as a two-argument Kotlin function that receives a new stack and an old stack as lists,
 * passes both with their labels to a single helper, and returns Kotlin's Unit. The variant fixed
 * at construction picks a switch branch. Every branch, cases 0 through 28 and the default alike,
 * runs the same three steps: cast the first argument to List, cast the second, then call
 * com.squareup.picasso.r_2.w with the labels "newStack" and "oldStack" followed by both lists. The
 * variant therefore never changes what a call does or returns.
 */
package app.melrivo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import java.util.List;

/**
 * Implementing Function2 lets one class be passed wherever Kotlin code expects a function of two
 * arguments. The argument types are unchecked until the casts inside invoke.
 */
public final class StackChangeCallback implements Function2 {
    /**
     * Any int is accepted and kept for the life of the instance. Values outside 0–28, negatives
     * included, go to the default branch.
     */
    public final int variant;

    /**
     * The constructor does no validation, and the stored value is read on every invoke.
     */
    public StackChangeCallback(int i) {
        this.variant = i;
    }

    /**
     * Argument order is fixed: the first argument is always taken as the new stack and the second
     * as the old one. A caller that swaps them sends each list under the other's label.
     */
    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                // The cast throws ClassCastException for a non-null argument that is not a List,
                // before the helper runs. A null passes the cast and reaches the helper as null.
                List newStack = (List) obj;
                List oldStack = (List) obj2;
                // The two labels come first, in the same order as the two lists that follow them.
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack, oldStack);
                // Every branch returns the shared Unit.INSTANCE, the value a Kotlin Unit-returning
                // function yields, so callers get one result whatever the variant.
                return Unit.INSTANCE;
            case 1:
                List newStack2 = (List) obj;
                List oldStack2 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack2, oldStack2);
                return Unit.INSTANCE;
            case 2:
                List newStack3 = (List) obj;
                List oldStack3 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack3, oldStack3);
                return Unit.INSTANCE;
            case 3:
                List newStack4 = (List) obj;
                List oldStack4 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack4, oldStack4);
                return Unit.INSTANCE;
            case 4:
                List newStack5 = (List) obj;
                List oldStack5 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack5, oldStack5);
                return Unit.INSTANCE;
            case 5:
                List newStack6 = (List) obj;
                List oldStack6 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack6, oldStack6);
                return Unit.INSTANCE;
            case 6:
                List newStack7 = (List) obj;
                List oldStack7 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack7, oldStack7);
                return Unit.INSTANCE;
            case 7:
                List newStack8 = (List) obj;
                List oldStack8 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack8, oldStack8);
                return Unit.INSTANCE;
            case 8:
                List newStack9 = (List) obj;
                List oldStack9 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack9, oldStack9);
                return Unit.INSTANCE;
            case 9:
                List newStack10 = (List) obj;
                List oldStack10 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack10, oldStack10);
                return Unit.INSTANCE;
            case 10:
                List newStack11 = (List) obj;
                List oldStack11 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack11, oldStack11);
                return Unit.INSTANCE;
            case 11:
                List newStack12 = (List) obj;
                List oldStack12 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack12, oldStack12);
                return Unit.INSTANCE;
            case 12:
                List newStack13 = (List) obj;
                List oldStack13 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack13, oldStack13);
                return Unit.INSTANCE;
            case 13:
                List newStack14 = (List) obj;
                List oldStack14 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack14, oldStack14);
                return Unit.INSTANCE;
            // Like every numbered branch, this one differs from case 0 only in local variable
            // names. An edit to one branch has to be repeated in all thirty to keep the variants
            // alike.
            case 14:
                List newStack15 = (List) obj;
                List oldStack15 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack15, oldStack15);
                return Unit.INSTANCE;
            case 15:
                List newStack16 = (List) obj;
                List oldStack16 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack16, oldStack16);
                return Unit.INSTANCE;
            case 16:
                List newStack17 = (List) obj;
                List oldStack17 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack17, oldStack17);
                return Unit.INSTANCE;
            case 17:
                List newStack18 = (List) obj;
                List oldStack18 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack18, oldStack18);
                return Unit.INSTANCE;
            case 18:
                List newStack19 = (List) obj;
                List oldStack19 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack19, oldStack19);
                return Unit.INSTANCE;
            case 19:
                List newStack20 = (List) obj;
                List oldStack20 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack20, oldStack20);
                return Unit.INSTANCE;
            case 20:
                List newStack21 = (List) obj;
                List oldStack21 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack21, oldStack21);
                return Unit.INSTANCE;
            case 21:
                List newStack22 = (List) obj;
                List oldStack22 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack22, oldStack22);
                return Unit.INSTANCE;
            case 22:
                List newStack23 = (List) obj;
                List oldStack23 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack23, oldStack23);
                return Unit.INSTANCE;
            case 23:
                List newStack24 = (List) obj;
                List oldStack24 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack24, oldStack24);
                return Unit.INSTANCE;
            case 24:
                List newStack25 = (List) obj;
                List oldStack25 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack25, oldStack25);
                return Unit.INSTANCE;
            case 25:
                List newStack26 = (List) obj;
                List oldStack26 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack26, oldStack26);
                return Unit.INSTANCE;
            case 26:
                List newStack27 = (List) obj;
                List oldStack27 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack27, oldStack27);
                return Unit.INSTANCE;
            case 27:
                List newStack28 = (List) obj;
                List oldStack28 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack28, oldStack28);
                return Unit.INSTANCE;
            case 28:
                List newStack29 = (List) obj;
                List oldStack29 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack29, oldStack29);
                return Unit.INSTANCE;
            // Reached for variant 29 and for any value outside 0–28, such as -1 or 100. It runs
            // exactly the same steps as the numbered cases.
            default:
                List newStack30 = (List) obj;
                List oldStack30 = (List) obj2;
                com.squareup.picasso.r_2.w("newStack", "oldStack", newStack30, oldStack30);
                // Because each branch returns, no case falls through into the next one.
                return Unit.INSTANCE;
        }
    }
}
