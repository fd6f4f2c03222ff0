/*
 * Factories that capture a value from the caller and return a state-update function for sign-in,
 * contact-form, create-account or toggle state. The last one returns a function that builds a
 * video view for a Context.
 */
package signin

import android.content.Context
import android.view.ViewGroup

import com.brightcove.player.mediacontroller.BrightcoveMediaController
import com.brightcove.player.view.BaseVideoView
import com.brightcove.player.view.BrightcoveExoPlayerTextureVideoView

import app.demo.ContactFormState
import app.demo.CreateAccountState
import modal.ToggleOff
import modal.ToggleOn
import modal.ToggleState

// Sets the checkbox to the opposite of its previous value.
fun consentCheckboxUpdate(wasChecked: Boolean): (State) -> State = {
    it.copy(isConsentCheckboxChecked = !wasChecked)
}

/**
 * Sets the flag to the given value instead of inverting it, so calling it twice with true leaves
 * it masked.
 */
fun passwordMaskUpdate(masked: Boolean): (State) -> State = {
    it.copy(isPasswordMasked = masked)
}

// Sets the checkbox to the opposite of its previous value.
fun contactFormConsentUpdate(wasChecked: Boolean): (ContactFormState) -> ContactFormState = {
    it.copy(isConsentCheckboxChecked = !wasChecked)
}

fun createAccountPasswordMaskUpdate(masked: Boolean): (CreateAccountState) -> CreateAccountState = {
    it.copy(isPasswordMasked = masked)
}

/**
 * Ignores the incoming state, so the result depends only on enabled.
 */
fun toggleStateUpdate(enabled: Boolean): (ToggleState) -> ToggleState = {
    if (enabled) ToggleOn else ToggleOff
}

/**
 * Each call builds a new view that fills its parent and calls finishInitialization before the
 * media controller is removed. The cast decides which setMediaController overload receives null.
 */
fun videoViewFactory(disableControls: Boolean): (Context) -> BaseVideoView = { context: Context ->
    val videoView: BaseVideoView = BrightcoveExoPlayerTextureVideoView(context)
    videoView.layoutParams = ViewGroup.LayoutParams(
      ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
    )

    videoView.finishInitialization()

    if (disableControls) videoView.setMediaController(null as BrightcoveMediaController?)

    videoView
  }
