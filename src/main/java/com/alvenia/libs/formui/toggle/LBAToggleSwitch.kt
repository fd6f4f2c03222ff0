package com.alvenia.libs.formui.toggle

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * The forms' on/off switch (the fingerprint sign-in toggle). Its listener hears the new state of
 * each change the member makes; the screens can also set or flip it without the listener hearing,
 * when they only bring it in line with a stored state.
 */
class LBAToggleSwitch @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SwitchCompat(context, attrs) {

    private var listener: ((Boolean) -> Unit)? = null
    private var silent = false

    init {
        super.setOnCheckedChangeListener { _, isChecked -> if (!silent) listener?.invoke(isChecked) }
    }

    fun setOnCheckedChangeListener(listener: ((Boolean) -> Unit)?) {
        this.listener = listener
    }

    /** Sets the state without telling the listener. */
    fun setCheckedSilent(checked: Boolean) {
        silent = true
        isChecked = checked
        silent = false
    }

    /** Flips the state; the listener hears it only when [notify]. */
    fun toggle(notify: Boolean) {
        if (notify) toggle() else setCheckedSilent(!isChecked)
    }
}
