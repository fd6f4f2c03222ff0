/*
 * When the notification-settings state asks for it, updates the view model's state and opens the
 * system app-details settings screen for this app.
 */
package app.birthday

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.common.updateState
import app.modal.ModeSwitchedComponent
import app.modal.NotificationSettingsState
import app.ui6.ValueMapper

class OpenNotificationSettings(
    private val viewModel: ModeSwitchedComponent,
    private val context: Context,
    private val uiState: MutableState<Any>,
) {
    suspend fun run() {
        // The cast assumes uiState holds a NotificationSettingsState; any other value throws
        // ClassCastException.
        if ((uiState.value as NotificationSettingsState).openSettings) {
            updateState(viewModel.uiState, ValueMapper(28))

            val settingsContext = context
            // The package URI built from this app's package name targets its own details page.
            settingsContext.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                ).setData(Uri.fromParts("package", settingsContext.packageName, null)),
            )
        }
    }
}
