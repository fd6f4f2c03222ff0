/*
 * An EditText that never shows text suggestions and that, once hideSelectionMenu is called, blocks
 * the selection action mode, long-click and the insertion handle. hideSelectionMenu sets
 * menuHidden and installs the callback, the listener and the long-click setting. After that, each
 * ACTION_DOWN in onTouchEvent turns off the framework editor's insertion controller through
 * reflection before normal touch handling runs.
 */
package com.alvenia.libs.formui.edittext

import android.content.Context
import android.util.AttributeSet
import android.view.ActionMode
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText as i_2

class HideOrShowMenuEditText(context: Context, attrs: AttributeSet?) :
    i_2(context, attrs) {

    private var menuHidden = false
    /**
     * Returning false tells TextView not to offer suggestion popups for this field.
     */
    override fun isSuggestionsEnabled(): Boolean {
        return false
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (event.action == MotionEvent.ACTION_DOWN) {
            // Checked on each press, so the insertion handle is switched off only after
            // hideSelectionMenu has run.
            if (menuHidden)
                disableInsertionControls()
        }
        return super.onTouchEvent(event)
    }


    fun hideSelectionMenu() {
        menuHidden = true
        configureMenu()
    }

    private fun configureMenu() {
        customSelectionActionModeCallback = SelectionCallback()
        isLongClickable = false
        // This listener runs before onTouchEvent; returning false lets the event go on there, so
        // focus is cleared first and normal handling follows.
        setOnTouchListener { _, _ ->
            clearFocus()
            false
        }
    }

    private fun disableInsertionControls() {
        // Reads TextView's private mEditor and sets its mInsertionControllerEnabled to false. Any
        // failure, such as a missing field or denied access, is swallowed, and the view keeps its
        // default behaviour.
        try {
            val f = TextView::class.java.getDeclaredField("mEditor")
            f.isAccessible = true
            val editor = f[this]
            val editorClass = Class.forName("android.widget.Editor")
            val f2 = editorClass.getDeclaredField("mInsertionControllerEnabled")
            f2.isAccessible = true
            f2[editor] = false
        } catch (ignored: Exception) {
        }

    }

    private inner class SelectionCallback : ActionMode.Callback {

        override fun onPrepareActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }

        override fun onActionItemClicked(mode: ActionMode, item: MenuItem): Boolean {
            return false
        }

        override fun onDestroyActionMode(mode: ActionMode) {}

        /**
         * Returning false cancels the action mode, so no selection menu appears.
         */
        override fun onCreateActionMode(mode: ActionMode, menu: Menu): Boolean {
            return false
        }
    }
}
