/*
 * Takes a node's edges and asks the platform AutofillManager to start autofill for that node
 * within those bounds.
 */
package compose.autofill

import android.view.autofill.AutofillManager
import androidx.compose.ui.node.LayoutNode

/**
 * Requests autofill for [layoutNode] using the given bounds.
 */
class AutofillRequestAction(
    val owner: AutofillContext,
    val layoutNode: LayoutNode
) : (Int, Int, Int, Int) -> Unit {
    override fun invoke(left: Int, top: Int, right: Int, bottom: Int) {
        // The owner's boundsRect is filled in place and then passed to requestAutofill.
        owner.boundsRect.set(left, top, right, bottom)
        (owner.holder.manager as AutofillManager).requestAutofill(
            owner.view,
            layoutNode.semanticsId,
            owner.boundsRect
        )
    }
}
