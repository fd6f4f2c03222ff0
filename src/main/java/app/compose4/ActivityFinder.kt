/*
 * Finds the Activity that hosts a composition by reading LocalContext and unwrapping
 * ContextWrapper layers until an Activity turns up, returning null otherwise.
 */
package app.compose4

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import androidx.compose.ui.platform.LocalContext
import app.functions.ComposeHelpers
import app.functions.CompositionContext

class ActivityFinder :
    (Any?) -> Activity? {

    /**
     * The cast throws unless p1 is a CompositionContext.
     */
    override fun invoke(p1: Any?): Activity? {
        var context: Context? =
            ComposeHelpers
                .currentValue(p1 as CompositionContext, LocalContext)
                as Context?
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        // Reached when the chain ends in a context that is not a wrapper, or in null.
        return null
    }

    companion object {
        @JvmField
        val FIND_ACTIVITY = ActivityFinder()
    }
}
