/*
 * Dispatches a click to one of many unrelated actions, chosen by type and performed on source,
 * which is cast to the class that type expects. The player-settings cases share a controls object:
 * they change the player's track selection, open a sub-list in the settings window or dismiss it.
 * Later cases finish activities, clear or mask text fields and record vendor consent. Because the
 * cast happens inside onClick, a handler built with a source of the wrong class for its type only
 * fails, with ClassCastException, when clicked.
 */
package app.ui7

import app.consent.ItemLayoutInfo
import android.graphics.Color
import android.text.method.PasswordTransformationMethod
import android.view.View

import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import com.urbanairship.iam.adapter.fullscreen.FullscreenActivity
import com.urbanairship.iam.adapter.html.HtmlActivity
import com.urbanairship.iam.adapter.modal.ModalActivity

// type selects which click action this listener performs on source
internal class ClickHandler(
    @JvmField val source: Any, @JvmField val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            // Flips the current toggled state by passing its negation.
            0 -> ((source as PlayerControls).apply { applyToggle(!toggled) })
            
            1 -> {
                source as TrackSelectionAdapter
                source.controls.player?.let { player ->
                    if (player.isCommandAvailable(29)) {
                        val parameters = player.trackSelectionParameters
                        // The current parameters are read first and the replacement is derived
                        // from them, so other selection settings carry over.
                        player.trackSelectionParameters = parameters.a()
                            .d(1)
                            .l(1)
                            .b()
                        
                        val description = source.controls.resources.getString(R.string.ui7_settings_video_quality_auto)
                        // Entry 1 is the row that case 2 opens the track list from, so that row
                        // now shows the auto quality label.
                        source.controls.settingsAdapter.descriptions[1] = description
                        source.controls.settingsWindow.dismiss()
                    }
                }
            }
            
            2 -> {
                source as SettingViewHolder
                // Position 0 opens the speed list and 1 the track list, both anchored to
                // settingsButton; any other position just closes the window.
                when (source.position()) {
                    0 -> source.controls.showSettingsWindow(source.controls.speedAdapter, source.controls.settingsButton)
                    1 -> source.controls.showSettingsWindow(source.controls.trackAdapter, source.controls.settingsButton)
                    else -> source.controls.settingsWindow.dismiss()
                }
            }
            
            3 -> {
                source as TrackSelectionAdapter
                source.controls.player?.let { player ->
                    if (player.isCommandAvailable(29)) {
                        val parameters = player.trackSelectionParameters
                        // Same guard as case 1, but the description list is left unchanged.
                        player.trackSelectionParameters = parameters.a()
                            .d(3)
                            .g()
                            .i()
                            .k()
                            .b()
                        source.controls.settingsWindow.dismiss()
                    }
                }
            }
            
            4 -> {
                (source as ControlsAnimator).apply {
                    // The timeout is reset on every click, even when the view id matches neither
                    // button below.
                    resetTimeout()
                    when (view.id) {
                        R.id.navigation_ui5_live_agree_button -> agreeAnimator.start()
                        R.id.navigation_ui5_live_cancel_button -> cancelAnimator.start()
                    }
                }
            }
            
            5 -> {
                (source as FullscreenActivity).apply {
                    // E is optional: when set it is handed a value built from itself before
                    // closing, and the activity finishes either way.
                    E?.let { it.K(Vj.j_2(it, 2)) }
                    finish()
                }
            }
            
            6 -> {
                (source as HtmlActivity).apply {
                    E?.let { it.K(Vj.j_2(it, 2)) }
                    finish()
                }
            }
            
            7 -> {
                (source as ModalActivity).apply {
                    E?.let { it.K(Vj.j_2(it, 2)) }
                    finish()
                }
            }
            
            8 -> {
                (source as com.google.android.material.datepicker.l_2).e0()
            }
            
            9 -> {
                (source as com.google.android.material.textfield.d_2).apply {
                    // When i is null the click does nothing; otherwise its text is cleared before
                    // q runs.
                    i?.let { it.text?.clear(); q() }
                }
            }
            
            10 -> {
                (source as com.google.android.material.textfield.j_2).u()
            }
            
            11 -> {
                (source as com.google.android.material.textfield.v_2).apply {
                    f?.let {
                        // Read before the transformation changes so the cursor can be put back; a
                        // negative value means there is no selection and skips the restore.
                        val selectionEnd = it.selectionEnd
                        // Switches between masked and plain text: a password transformation is
                        // removed, anything else is replaced by one.
                        if (f?.transformationMethod is PasswordTransformationMethod) {
                            it.transformationMethod = null
                        } else {
                            it.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        if (selectionEnd >= 0) {
                            it.setSelection(selectionEnd)
                        }
                        q()
                    }
                }
            }
            
            12 -> {
                (source as com.lansano.otpublishers.headless.UI.TVUI.fragments.o_2).i0()
            }
            
            13 -> {
                (source as com.lansano.otpublishers.headless.UI.TVUI.fragments.y_2).e0()
            }
            
            14 -> {
                (source as com.lansano.otpublishers.headless.UI.TVUI.fragments.C_2).e0()
            }
            
            15 -> {
                (source as com.lansano.otpublishers.headless.UI.fragment.f_2).apply {
                    // Consent is stored from the switch state before tinting, so the stored value
                    // and the colours always follow the same isChecked reading.
                    q1.updateVendorConsent("general", w1, s1.isChecked)
                    if (s1.isChecked) {
                        f0(s1)
                    } else {
                        s1.apply {
                            C1?.let {
                                // C1 and B1 must be strings Color.parseColor accepts, such as
                                // #RRGGBB, otherwise it throws IllegalArgumentException; when
                                // null, the resource colours are used instead.
                                trackDrawable.setTint(Color.parseColor(C1))
                            } ?: trackDrawable.setTint(p1.getColor(R.color.otsdk_grey_switch_track_tint))
                            
                            B1?.let {
                                thumbDrawable.setTint(Color.parseColor(B1))
                            } ?: thumbDrawable.setTint(p1.getColor(R.color.otpc_alert_positive_button_unchecked))
                        }
                    }
                    // optString gives an empty string when the key is absent, so customId is never
                    // null.
                    val customGroupId = r1.optString("VendorCustomId")
                    val itemInfo = ItemLayoutInfo(15, 2)
                    itemInfo.customId = customGroupId
                    // Consent is sent as 1 for checked and 0 for unchecked.
                    itemInfo.consentStatus = if (s1.isChecked) 1 else 0
                    itemInfo.vendorType = "general"
                    // When J1 is unset the event is dropped and only the error message is logged.
                    J1?.a(itemInfo) ?: OTLogger.c(
                        "OneTrust", 6, "Error on sending UI events, listener set was found to be null." + "This could be because the activity has been recreated. \n Please set listener to get UI event callbacks.")
                }
            }
            
            16 -> {
                (source as com.lansano.otpublishers.headless.UI.fragment.q_2).e0()
            }
            
            17 -> {
                (source as com.lansano.otpublishers.headless.UI.fragment.r_2).e0()
            }
            
            18 -> {
                (source as com.urbanairship.android.layout.ui.ModalActivity).apply {
                    // The static b0 is run on this activity before it finishes.
                    com.urbanairship.android.layout.ui.ModalActivity.b0(this)
                    finish()
                }
            }
            
            else -> {
                (source as Sn.t_2).n(hm.A_2.a)
            }
        }
    }
}
