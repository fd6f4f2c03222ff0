/*
 * Reacts to view attach and detach events, choosing the branch by the integer a and casting b to
 * whatever object that branch acts on. For branch 0, attach registers the owner's component
 * callbacks with the application context and detach unregisters them. For branch 1, attach loads
 * the enabled accessibility services and adds two listeners, and detach removes them. Other
 * branches respond to only one event: branch 6 and the default on attach, branches 2 to 5 on
 * detach. Several branches remove this listener as they run, so they fire once per registration.
 */
package androidx.compose.ui.graphics

import android.content.Context
import android.view.View
import android.view.ViewParent
import android.view.ViewTreeObserver
import android.view.accessibility.AccessibilityManager
import java.util.WeakHashMap
import jobs.CancellableJob
import popup.CascadePopup
import popup.StandardPopup
import sequences.SequenceFactory
import viewcompat.ParentFunction
import viewcompat.ViewAttachHelper
import viewcompat.ViewRegistry

/**
 * a selects the branch and b is the object that branch casts and uses. If the pair does not match,
 * the first cast in the branch throws ClassCastException.
 */
class d_2(
    @JvmField val b: Any?,
    @JvmField val a: Int,
) : View.OnAttachStateChangeListener {

    private fun a(view: View) {}

    private fun b(view: View) {}

    private fun c(view: View) {}

    private fun d(view: View) {}

    private fun e(view: View) {}

    private fun f(view: View) {}

    /**
     * Branches 2 to 5 do nothing on attach, and the else branch covers every value other than 0 to
     * 6.
     */
    override fun onViewAttachedToWindow(view: View) {
        val target = this.b
        when (this.a) {
            0 -> {
                val context: Context = view.context
                val owner = target as e_2
                // The flag c keeps a repeated attach from registering the same callbacks twice.
                // Detach clears the flag, so the next attach registers again.
                if (!owner.c) {
                    context.applicationContext.registerComponentCallbacks(owner.e)
                    owner.c = true
                }
            }
            1 -> {
                val monitor = target as androidx.compose.ui.platform.C_2
                val manager: AccessibilityManager = monitor.g
                // The cached list is refreshed on every attach; the -1 mask asks for services of
                // every feedback type.
                monitor.k_2 = manager.getEnabledAccessibilityServiceList(-1)
                manager.addAccessibilityStateChangeListener(monitor.i)
                manager.addTouchExplorationStateChangeListener(monitor.j)
            }
            2 -> Unit
            3 -> Unit
            4 -> Unit
            5 -> Unit
            6 -> {
                val attachedView = target as View
                // The listener is removed from b, not from the view argument, so it must have been
                // added to b for this one-shot removal to work.
                attachedView.removeOnAttachStateChangeListener(this)
                // reading the registry loads it before the helper runs
                val registry: WeakHashMap<*, *> = ViewRegistry.views
                ViewAttachHelper.onAttached(attachedView)
            }
            else -> {
                // The listener is removed before run() is called, so the task runs at most once
                // per registration.
                view.removeOnAttachStateChangeListener(this)
                (target as com.google.android.material.textfield.x_2).run()
            }
        }
    }

    /**
     * The else branch returns at once, so tags 6 and above do nothing on detach.
     */
    override fun onViewDetachedFromWindow(view: View) {
        when (this.a) {
            0 -> {
                val context: Context = view.context
                val owner = this.b as e_2
                // Unregistering only while c is set avoids unregistering callbacks that were never
                // registered. The call e_2.d(owner) runs either way.
                if (owner.c) {
                    context.applicationContext.unregisterComponentCallbacks(owner.e)
                    owner.c = false
                }
                e_2.d(owner)
            }
            1 -> {
                val monitor = this.b as androidx.compose.ui.platform.C_2
                // Any pending post of N on l is cancelled before the two listeners are removed.
                monitor.l.removeCallbacks(monitor.N)

                val manager: AccessibilityManager = monitor.g
                manager.removeAccessibilityStateChangeListener(monitor.i)
                manager.removeTouchExplorationStateChangeListener(monitor.j)
            }
            2 -> {
                val owner = this.b as androidx.compose.ui.platform.a_2
                // Walks a sequence seeded with owner.parent and advanced by
                // ParentFunction.instance.
                val iterator = SequenceFactory.generate(owner.parent, ParentFunction.instance).iterator()
                var pooled = false
                while (true) {
                    val hasNext = iterator.hasNext()
                    // pooled is reset on every step, so it stays false when the loop ends because
                    // the sequence ran out.
                    pooled = false
                    if (!hasNext) {
                        break
                    }
                    val parent = iterator.next() as ViewParent
                    // A parent that is not a View cannot carry tags, so it is skipped.
                    if (parent !is View) {
                        continue
                    }
                    val tag = parent.getTag(R.id.is_pooling_container_tag)
                    val flag: Boolean? = if (tag is Boolean) tag else null
                    // A false tag counts the same as no tag. Only the first ancestor tagged true
                    // stops the walk. For example, with ancestors A tagged false and B tagged
                    // true, the loop breaks at B and owner.d() is skipped.
                    if (flag != null) {
                        pooled = flag
                    }
                    if (pooled) {
                        pooled = true
                        break
                    }
                }
                if (!pooled) {
                    owner.d()
                }
            }
            3 -> {
                // The listener is removed before the job is cancelled with a null cause, so the
                // cancel happens once.
                view.removeOnAttachStateChangeListener(this)
                (this.b as CancellableJob).cancel(null)
            }
            4 -> {
                val controller = this.b as CascadePopup
                val observer: ViewTreeObserver? = controller.treeObserver
                if (observer != null) {
                    // A ViewTreeObserver that is no longer alive throws when listeners are removed
                    // from it. So the view's current observer is fetched and stored before the
                    // removal.
                    if (!observer.isAlive) {
                        controller.treeObserver = view.viewTreeObserver
                    }
                    controller.treeObserver.removeGlobalOnLayoutListener(controller.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            5 -> {
                // Runs the same steps as branch 4, but for a StandardPopup.
                val controller = this.b as StandardPopup
                val observer: ViewTreeObserver? = controller.treeObserver
                if (observer != null) {
                    if (!observer.isAlive) {
                        controller.treeObserver = view.viewTreeObserver
                    }
                    controller.treeObserver.removeGlobalOnLayoutListener(controller.layoutListener)
                }
                view.removeOnAttachStateChangeListener(this)
            }
            else -> {
                return
            }
        }
    }
}
