/*
 * Returns the parent of a ViewParent; instance is one shared getter with no state.
 */
package app.view.walk

import android.view.ViewParent

internal class ParentGetter : (ViewParent) -> ViewParent? {
    companion object {
        val instance: ParentGetter = ParentGetter()
    }

    override fun invoke(view: ViewParent): ViewParent? {
        return view.parent
    }
}
