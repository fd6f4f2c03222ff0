/*
 * Registers back-press callbacks bound to a lifecycle owner and builds quoted trigger names.
 */
package app.util

import androidx.activity.OnBackPressedDispatcher
import androidx.lifecycle.LifecycleOwner
import callbacks.BackPressedCallback

fun OnBackPressedDispatcher.addBackPressedCallback(
    owner: LifecycleOwner,
    onBackPressed: (BackPressedCallback) -> Unit
) {
    addCallback(owner, BackPressedCallback(true, onBackPressed))
}

fun getTriggerName(tableName: String, triggerType: String): String {
    // For table "user" and type "INSERT", this gives `room_table_modification_trigger_user_INSERT`
    // with the backticks included.
    return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
}
