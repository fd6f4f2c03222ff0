/*
 * Two-argument callback that the router pushes in ScentScriptionClickAction receive, with indices
 * 4 to 9. Every index, including default, does the same work: it casts both arguments to List,
 * hands them to r_2.w together with the labels "newStack" and "oldStack", and returns
 * Unit.INSTANCE. caseIndex has no effect on the outcome.
 */
package app.bag;

import com.squareup.picasso.r_2;
import java.util.List;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class StackListComparator implements Function2 {
    public final int caseIndex;

    public StackListComparator(int i) {
        this.caseIndex = i;
    }

    @Override
    public final Object invoke(Object obj, Object other) {
        // The branches are identical, so any int, even a negative one, behaves the same.
        switch (caseIndex) {
            case 0: {
                // An argument that is neither a List nor null throws ClassCastException before
                // r_2.w runs. A null argument passes the cast.
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 1: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 2: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 3: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 4: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 5: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 6: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 7: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            case 8: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
            // Used for indices 9 and above as well as negative ones, and it does the same as every
            // numbered case.
            default: {
                List newStack = (List) obj;
                List oldStack = (List) other;
                r_2.w("newStack", "oldStack", newStack, oldStack);
                return Unit.INSTANCE;
            }
        }
    }
}
