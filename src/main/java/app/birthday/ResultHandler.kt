/*
 * Acts on a pending navigation action read from uiState. OpenLink resets the view model's state to
 * NoAction, opens the link's URL externally through WebviewConsentHelper and then calls onDone if
 * one was given. NoAction does nothing.
 */
package app.birthday

import android.content.Context
import androidx.compose.runtime.MutableState
import app.modal.ModeSwitchedComponent
import app.modal.NavigationAction
import app.modal.NoAction
import app.modal.OpenLink
import consent.helper.WebviewConsentHelper
import com.arkivanov.decompose.value.update

class ResultHandler(
    private val viewModel: ModeSwitchedComponent,
    private val context: Context,
    private val onDone: (() -> Unit)?,
    private val uiState: MutableState<NavigationAction>,
) {
    suspend fun run() {
        when (val state = uiState.value) {
            is NoAction -> {}

            is OpenLink -> {
                // The reset targets the view model's state, not the uiState passed in, which is
                // only read.
                viewModel.uiState.update { NoAction }

                WebviewConsentHelper(
                    context = context,
                    requestCode = 11,
                ).openExternalUrl(state.url)

                // onDone is optional and runs only after openExternalUrl has returned.
                onDone?.invoke()
            }
        }
    }
}
