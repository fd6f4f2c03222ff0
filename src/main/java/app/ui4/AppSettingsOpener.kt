/*
 * Handles a pending request to open this app's system details screen. When the current
 * RewardsState has shouldLaunchSettings set, the flag is cleared in the view model's state, and
 * then the Settings activity is started for this app's own package.
 */
package app.ui4

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import androidx.compose.runtime.MutableState
import app.account2.AccountLandingComponent
import app.account2.RewardsState
import app.support.TextLayoutUtils

class AppSettingsOpener(
    private val viewModel: AccountLandingComponent,
    private val context: Context,
    private val stateFlow: MutableState<*>,
) {
    suspend operator fun invoke() {
        // The cast throws if the state holds anything other than a RewardsState, and nothing
        // happens when the flag is already false.
        val state = stateFlow.value as RewardsState

        // The flag is cleared (SwitchFunction(18), the opposite of the account menu's 19) before the settings screen opens.
        if (state.shouldLaunchSettings) {
            val function = { old: Any? -> (old as RewardsState).copy(shouldLaunchSettings = false) }
            TextLayoutUtils.updateState(viewModel.stateFlow, function)
            context.startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    .setData(Uri.fromParts("package", context.packageName, null))
            )
        }
    }
}
