/*
 * Stores the launcher for the notification permission request and copies the current
 * POST_NOTIFICATIONS grant into a Compose state. This class only keeps the launcher and never
 * launches it itself.
 */
package app.ui3

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.mutableStateOf
import androidx.core.content.ContextCompat

class NotificationPermissionHelper(private val context: Context) {

    val permissionGranted = mutableStateOf(false)

    var permissionLauncher: ManagedActivityResultLauncher<*, *>? = null

    fun bindPermissionLauncher(notificationPermissionLauncher: ManagedActivityResultLauncher<*, *>) {
        this.permissionLauncher = notificationPermissionLauncher

        // POST_NOTIFICATIONS is a runtime permission only from Android 13, so earlier versions
        // return here and permissionGranted stays false.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            return
        }

        val permission = ContextCompat.checkSelfPermission(
            context,
            "android.permission.POST_NOTIFICATIONS"
        )

        val isPermissionAcquired = permission == PackageManager.PERMISSION_GRANTED

        permissionGranted.value = isPermissionAcquired
    }
}
