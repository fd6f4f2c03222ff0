/*
 * Lazily yields a view and then, for view groups, whatever Mn.q_2 yields from an iterator over its
 * children.
 */
package app.view.walk

import android.view.View
import android.view.ViewGroup

internal class ViewTreeWalker(private val view: View) {
    fun walk(): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) {
            val childIterator = ChildIterator(view, 0)
            yieldAll(Mn.q_2(childIterator))
        }
    }
}
