/*
 * Runnable that carries out one of three deferred actions, chosen by the constructor that built it
 * and held in kind. Kind 0 keeps the swipe-dismiss drag settling, reposting itself each animation
 * frame until settling stops, then calls the dismiss listener if flag was set. Kind 1 hands a
 * lifecycle event to its registry no more than once. Kind 2 passes a new x_2 built from this task
 * and 29 to the manager's execute.
 */
package animation

import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry
import app.view.walk.ViewCompatHolder
import com.google.android.material.behavior.SwipeDismissBehavior
import com.google.android.material.textfield.x_2
import concurrency.RemoteDataManager
import dispatch.AutomationStoreSession

internal class DeferredTask : Runnable {

    private val kind: Int
    private val target: Any
    /**
     * For kind 0, says whether the dismiss listener runs once settling ends. For kind 1, records
     * that the event was already delivered.
     */
    private var flag: Boolean = false
    private val payload: Any

    constructor(payload: SwipeDismissBehavior<*>, target: View, flag: Boolean) {
        kind = 0
        this.payload = payload
        this.target = target
        this.flag = flag
    }

    constructor(target: LifecycleRegistry, payload: Lifecycle.Event) {
        kind = 1
        this.target = target
        this.payload = payload
    }

    constructor(target: AutomationStoreSession, payload: RemoteDataManager) {
        kind = 2
        // Here payload holds the session and target holds the manager, which is the object run
        // casts and executes on.
        this.payload = target
        flag = false
        this.target = payload
    }

    override fun run() {
        when (kind) {
            0 -> {
                val behavior = payload as SwipeDismissBehavior<*>
                val dragHelper = behavior.a
                val child = target as View
                if (dragHelper != null && dragHelper.continueSettling()) {
                    val webMap = ViewCompatHolder.viewMap
                    // Reposting this same task means settling advances one step per frame until
                    // continueSettling returns false.
                    child.postOnAnimation(this)
                } else if (flag) {
                    behavior.b?.onDismiss(child)
                }
            }
            1 -> {
                if (!flag) {
                    (target as LifecycleRegistry).handleLifecycleEvent(payload as Lifecycle.Event)
                    // Set after delivery so that running the task again does not repeat the event.
                    flag = true
                }
            }
            else -> (target as RemoteDataManager).execute(
                    x_2(this, 29)
            )
        }
    }
}
