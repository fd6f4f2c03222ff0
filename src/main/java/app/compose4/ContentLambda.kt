/*
 * Re-runs ComposeScreens.installBackHandler with the stored flag and content, using the Composer
 * passed as p1.
 */
package app.compose4

import androidx.compose.runtime.Composer
import app.functions.ComposeHelpers
import app.util.ComposeScreens

// Restart lambda: re-invokes the composable with the updated change flags.
class ContentLambda(
    private val flag: Boolean,
    private val content: () -> Unit,
    private val changed: Int
) : (Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?): Unit? {
        val c = p1 as Composer
        (p2 as Number).toInt()
        // The expression changed or 1 sets the lowest bit, so a changed of 4 becomes 5 before
        // updateChangedFlags adjusts it.
        ComposeScreens.installBackHandler(
            ComposeHelpers.updateChangedFlags(changed or 1),
            c,
            content,
            flag
        )
        return Unit
    }
}
