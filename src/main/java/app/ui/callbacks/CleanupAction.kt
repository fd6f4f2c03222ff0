/*
 * Runs one of several teardown routines chosen by kind, so a single Releasable type can undo many
 * different kinds of setup. Each branch casts target to the type its kind expects, so the pairing
 * fixed at construction must match, or release throws ClassCastException. Branches mostly reverse
 * earlier setup: they remove listeners, dismiss dialogs, detach popups, unregister launchers and
 * cancel pending work. Kinds 2, 3 and 19 share resetWindow, and any kind above 20 falls through to
 * closing a held resource.
 */
package app.ui.callbacks

import android.app.Activity
import android.view.Window
import android.view.WindowManager
import androidx.compose.foundation.lazy.layout.J_2
import androidx.compose.foundation.lazy.layout.U_2
import androidx.compose.foundation.lazy.layout.Y_2
import androidx.compose.foundation.text.selection.H0_2
import androidx.compose.foundation.text.selection.n0_2
import androidx.compose.material3.F3_2
import androidx.compose.material3.g1_2
import androidx.compose.material3.x0_2
import androidx.compose.ui.window.t_2
import androidx.compose.ui.window.v_2
import androidx.lifecycle.setViewTreeLifecycleOwner
import async.PendingFuture
import com.dorsazo.bbw.MainActivity
import dispose.DisposableGroup
import effects.CallbackRegistration
import effects.LauncherHolder
import resources.HeldResource
import resources.ResourceHolder
import runtime.Releasable
import app.flow3.UpdateTask
import toolbar.SelectionToolbar

/**
 * target is interpreted only inside release, according to kind.
 */
class CleanupAction(@JvmField val target: Any?, @JvmField val kind: Int) : Releasable {
  override fun release() {
    when (kind) {
      0 -> (target as UpdateTask).run()
      // A null result from the future skips disposal instead of failing.
      1 -> ((target as PendingFuture).get() as DisposableGroup?)?.disposeAll()
      // Kinds 2 and 19 tolerate a null target, but kind 3 requires a non-null activity.
      2 -> (target as Window?).resetWindow()
      3 -> (target as MainActivity).window.resetWindow()
      4 -> (target as Function0<*>).invoke()
      5 -> {
        target!!
      }

      6 -> (target as J_2).d = null
      7 -> {
        val prefetch = target as Y_2
        // The flag is cleared on the held object before the reference is dropped, and both steps
        // are harmless when d is already null.
        prefetch.d?.active = false
        prefetch.d = null
      }

      8 -> (target as U_2).f = true
      9 -> (target as H0_2).n()
      10 -> {
        val selection = target as n0_2
        selection.j()
        selection.i.value = false
      }

      11 -> {
        val listener = target as x0_2
        val view = listener.b
        // The layout listener is removed only while a is set, and a is then cleared so a second
        // release does not remove it again; the attach-state listener is removed unconditionally.
        if (listener.a) {
          view.viewTreeObserver.removeOnGlobalLayoutListener(listener)
          listener.a = false
        }
        view.removeOnAttachStateChangeListener(listener)
      }

      12 -> {
        val dialog = target as g1_2
        dialog.dismiss()
        dialog.g.d()
      }

      13 -> (target as F3_2).d?.cancel(null)
      14 -> (target as androidx.compose.ui.platform.n0_2).b.invoke()
      15 -> {
        val dialog = target as t_2
        dialog.dismiss()
        dialog.g.d()
      }

      16 -> {
        val popup = target as v_2
        popup.d()
        popup.setViewTreeLifecycleOwner(null)
        // The lifecycle owner is cleared first, then the view is removed synchronously through n.
        popup.n.removeViewImmediate(popup)
      }

      17 -> {
        // A missing launcher throws rather than silently skipping, so this kind must only be
        // released after the launcher is set.
        val launcher = (target as LauncherHolder).launcher
          ?: throw IllegalStateException("Launcher has not been initialized")
        launcher.unregister()
      }

      18 -> for (cancellable in (target as CallbackRegistration).cancellables) {
        cancellable.cancel()
      }

      19 -> (target as Activity?)?.window.resetWindow()
      20 -> {
        val toolbar = target as SelectionToolbar
        val session = toolbar.session
        // Pending work is cancelled before the session is reset, and actionMode is nulled after
        // finishing so a repeat release finishes nothing.
        session.pending?.cancel()
        session.reset()
        toolbar.actionMode?.finish()
        toolbar.actionMode = null
      }

      else -> ((target as ResourceHolder).current.value as HeldResource?)?.close()
    }
  }

  // Lifts the secure-window flag so the screen can be captured again
  private fun Window?.resetWindow() {
    this?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
  }
}
