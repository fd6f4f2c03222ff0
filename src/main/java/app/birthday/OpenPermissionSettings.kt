/*
 * When the permission-settings state asks for it, updates the view model's state and opens the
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
import app.modal.PermissionSettingsState
import app.ui6.ValueMapper

class OpenPermissionSettings(
    private val viewModel: ModeSwitchedComponent,
    private val context: Context,
    private val uiState: MutableState<Any>,
) {
    suspend fun run() {
        // The cast assumes uiState holds a PermissionSettingsState; any other value throws
        // ClassCastException.
        if ((uiState.value as PermissionSettingsState).openSettings) {
            updateState(viewModel.uiState, ValueMapper(17))

            // The package URI built from the context's package name opens this app's own settings
            // page.
            context.startActivity(
                Intent(
                    Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                ).setData(Uri.fromParts("package", context.packageName, null)),
            )
        }
    }
}
