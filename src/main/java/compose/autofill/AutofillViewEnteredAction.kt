package compose.autofill

import android.graphics.Rect
import android.view.autofill.AutofillManager

/**
 * Notifies the autofill manager that the component at [componentIndex] was entered with the given bounds.
 */
class AutofillViewEnteredAction(
    val owner: AutofillContext,
    val componentIndex: Int
) : (Int, Int, Int, Int) -> Unit {
    /**
     * The four ints are the entered component's edges, wrapped in a new Rect on every call.
     */
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        (owner.holder.manager as AutofillManager).notifyViewEntered(
            owner.view,
            componentIndex,
            Rect(left, top, right, bottom)
        )
    }
}
