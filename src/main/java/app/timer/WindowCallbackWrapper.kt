/*
 * Wraps an activity window's callback so that each touch-down is also copied and handed to
 * TouchTracker.recordTouch on a background coroutine. Every callback, touches included, is
 * forwarded unchanged to the delegate, and its result is returned.
 */
package app.timer

import android.view.ActionMode
import android.view.KeyEvent
import android.view.KeyboardShortcutGroup
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.SearchEvent
import android.view.View
import android.view.Window
import android.view.accessibility.AccessibilityEvent
import androidx.annotation.RequiresApi
import kotlinx.coroutines.launch

/**
 * delegate is public so that TouchTracker.onActivityStopped can put the wrapped callback back on
 * the window.
 */
class WindowCallbackWrapper(val delegate: Window.Callback) : Window.Callback {
    /**
     * This and the other plain overrides only pass their arguments to the delegate and return its
     * result, so the window behaves as if it were unwrapped.
     */
    override fun dispatchGenericMotionEvent(p0: MotionEvent?): Boolean {
        return delegate.dispatchGenericMotionEvent(p0)
    }

    override fun dispatchKeyEvent(p0: KeyEvent?): Boolean {
        return delegate.dispatchKeyEvent(p0)
    }

    override fun dispatchKeyShortcutEvent(p0: KeyEvent?): Boolean {
        return delegate.dispatchKeyShortcutEvent(p0)
    }

    override fun dispatchPopulateAccessibilityEvent(p0: AccessibilityEvent?): Boolean {
        return delegate.dispatchPopulateAccessibilityEvent(p0)
    }

    override fun dispatchTouchEvent(p0: MotionEvent?): Boolean {
        p0?.also {
            // Only ACTION_DOWN is recorded; moves, ups and cancels pass through untouched, and a
            // null event skips recording but is still forwarded.
            if (it.action == MotionEvent.ACTION_DOWN) {
                TouchTracker.run {
                    // Copy the event before dispatch, the original may be recycled
                    val copy = MotionEvent.obtain(it)
                    // launch returns at once without waiting, so recording never delays dispatch,
                    // and recordTouch may run after this method has returned, which is why the
                    // copy is passed.
                    scope.launch {
                        TouchTracker.recordTouch(copy)
                    }
                }

            }
        }
        // Returning the delegate's result keeps whether the touch counts as handled exactly as it
        // would be without the wrapper.
        return delegate.dispatchTouchEvent(p0)
    }

    override fun dispatchTrackballEvent(p0: MotionEvent?): Boolean {
        return delegate.dispatchTrackballEvent(p0)
    }

    override fun onActionModeFinished(p0: ActionMode?) {
        delegate.onActionModeFinished(p0)
    }

    override fun onActionModeStarted(p0: ActionMode?) {
        delegate.onActionModeStarted(p0)
    }

    override fun onAttachedToWindow() {
        delegate.onAttachedToWindow()
    }

    override fun onContentChanged() {
        delegate.onContentChanged()
    }

    override fun onCreatePanelMenu(p0: Int, p1: Menu): Boolean {
        return delegate.onCreatePanelMenu(p0, p1)
    }

    override fun onCreatePanelView(p0: Int): View? {
        return delegate.onCreatePanelView(p0)
    }

    override fun onDetachedFromWindow() {
        delegate.onDetachedFromWindow()
    }

    override fun onMenuItemSelected(p0: Int, p1: MenuItem): Boolean {
        return delegate.onMenuItemSelected(p0, p1)
    }

    override fun onMenuOpened(p0: Int, p1: Menu): Boolean {
        return delegate.onMenuOpened(p0, p1)
    }

    override fun onPanelClosed(p0: Int, p1: Menu) {
        delegate.onPanelClosed(p0, p1)
    }

    override fun onPointerCaptureChanged(p0: Boolean) {
        delegate.onPointerCaptureChanged(p0)
    }

    override fun onPreparePanel(p0: Int, p1: View?, p2: Menu): Boolean {
        return delegate.onPreparePanel(p0, p1, p2)
    }

    override fun onProvideKeyboardShortcuts(p0: MutableList<KeyboardShortcutGroup>?, p1: Menu?, p2: Int) {
        delegate.onProvideKeyboardShortcuts(p0, p1, p2)
    }

    override fun onWindowAttributesChanged(p0: android.view.WindowManager.LayoutParams?) {
        delegate.onWindowAttributesChanged(p0)
    }

    override fun onWindowFocusChanged(p0: Boolean) {
        delegate.onWindowFocusChanged(p0)
    }

    override fun onSearchRequested(): Boolean {
        return delegate.onSearchRequested()
    }

    override fun onWindowStartingActionMode(p0: ActionMode.Callback?): ActionMode? {
        return delegate.onWindowStartingActionMode(p0)
    }

    /**
     * These overloads exist in Window.Callback from API level 23, which the annotation records so
     * lint flags calls on older levels.
     */
    @RequiresApi(23)
    override fun onSearchRequested(p0: SearchEvent?): Boolean {
        return delegate.onSearchRequested(p0)
    }

    @RequiresApi(23)
    override fun onWindowStartingActionMode(p0: ActionMode.Callback?, p1: Int): ActionMode? {
        // The int argument is forwarded; the delegate receives the two-argument overload.
        return delegate.onWindowStartingActionMode(p0, p1)
    }

}
