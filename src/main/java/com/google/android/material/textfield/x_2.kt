package com.google.android.material.textfield

import com.urbanairship.PermissionsManager

/** A coded callback: case 21, handed to the push manager, asks its permissions manager for the notification permission. */
class x_2(private val target: Any?, private val case: Int) : Runnable {
    override fun run() {
        if (case == 21) {
            (target as PermissionsManager).requestNotifications()
        }
    }
}
