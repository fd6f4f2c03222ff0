/*
 * Turns a view into an iterator over its children when it is a ViewGroup and into null otherwise;
 * Instance is one shared selector with no state.
 */
package app.view.walk

import android.view.View
import android.view.ViewGroup

internal class GroupSelector : (View) -> ChildIterator? {
    override fun invoke(view: View): ChildIterator? {
        return (view as? ViewGroup)
            ?.let { group -> ChildIterator(source = group, kind = 0) }
    }

    companion object {
        val Instance: GroupSelector = GroupSelector()
    }
}
