/*
 * Handles a flipped purpose switch in three steps: it stores the new state in the adapter's
 * consent manager, sends a UiEvent to the adapter's listener, and restyles the switch through
 * ToggleUpdater. Mode 0 drives holder.consentToggle and mode 1 drives consentToggleNonIab; both
 * update purpose consent and send event type 7. Any other mode drives legitIntToggle, updates
 * legitimate interest and sends event type 11. The group id comes from the "groupId" key of
 * groupJson. When that key is missing, getString throws JSONException before any other step runs,
 * so the exception is logged and the manager, listener and switch are left as they were.
 */
package com.lansano.otpublishers.headless.cmp.ui.adapters

import android.widget.CompoundButton
import com.lansano.otpublishers.headless.Internal.Log.OTLogger
import events.UiEvent
import logging.logJsonException
import org.json.JSONException
import org.json.JSONObject
import switches.ToggleUpdater

/**
 * groupJson is the purpose group's JSON, and only its "groupId" key is read here.
 */
class ConsentToggleListener(val mode: Int, val holder: PurposeViewHolder, val adapter: PurposeListAdapter, val groupJson: JSONObject) :
    CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (mode) {
            0 -> {
                // The tag and the target switch are read before the try block, so these reads
                // happen even when the group id turns out to be missing.
                val tag = adapter.purposeTag
                val toggle = holder.consentToggle
                try {
                    val groupId = groupJson.getString("groupId")
                    adapter.consentManager.updatePurposeConsent(groupId, isChecked)
                    // Notify the UI event listener about the consent change
                    val event = UiEvent(7, 2)
                    event.groupId = groupId
                    // The switch state is encoded as status 1 when checked and 0 when unchecked.
                    event.status = if (isChecked) 1 else 0
                    val listener = adapter.uiEventListener
                    // With no listener set, the consent stays stored and the switch is still
                    // restyled; only an error is logged.
                    if (listener != null) {
                        listener.a(event)
                    } else {
                        OTLogger.c(
                            "OneTrust",
                            6,
                            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                        )
                    }
                    // context!! throws a NullPointerException if the adapter has no context. The
                    // JSONException handler does not catch it, and it fires after the consent was
                    // already stored.
                    ToggleUpdater.applyState(adapter.context!!, toggle, tag, if (isChecked) adapter.consentGivenText else adapter.consentWithdrawnText)
                } catch (e: JSONException) {
                    logJsonException("Error while updating consent status ", e, "OTPCDetailsAdapter", 6)
                }
            }
            1 -> {
                try {
                    val groupId = groupJson.getString("groupId")
                    adapter.consentManager.updatePurposeConsent(groupId, isChecked)
                    // Notify the UI event listener about the consent change
                    val event = UiEvent(7, 2)
                    event.groupId = groupId
                    event.status = if (isChecked) 1 else 0
                    val listener = adapter.uiEventListener
                    if (listener != null) {
                        listener.a(event)
                    } else {
                        OTLogger.c(
                            "OneTrust",
                            6,
                            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                        )
                    }
                } catch (e: JSONException) {
                    logJsonException("Error while updating consent status ", e, "OTPCDetailsAdapter", 6)
                    // Returning here skips the restyle when the group id cannot be read. This
                    // matches mode 0, where the restyle sits inside the same try block.
                    return
                }
                val tag = adapter.purposeTag
                val toggle = holder.consentToggleNonIab
                try {
                    // Restyling runs in its own try block, after the consent and event steps have
                    // finished.
                    ToggleUpdater.applyState(adapter.context!!, toggle, tag, if (isChecked) adapter.consentGivenText else adapter.consentWithdrawnText)
                } catch (e: JSONException) {
                    logJsonException("Error while updating consent status ", e, "OTPCDetailsAdapter", 6)
                }
            }
            else -> {
                val tag = adapter.purposeTag
                val toggle = holder.legitIntToggle
                try {
                    val groupId = groupJson.getString("groupId")
                    // Legitimate interest is stored through a different manager call than consent,
                    // and is reported with event type 11.
                    adapter.consentManager.updatePurposeLegitInterest(groupId, isChecked)
                    // Notify the UI event listener about the legitimate interest change
                    val event = UiEvent(11, 2)
                    event.groupId = groupId
                    event.status = if (isChecked) 1 else 0
                    val listener = adapter.uiEventListener
                    if (listener != null) {
                        listener.a(event)
                    } else {
                        OTLogger.c(
                            "OneTrust",
                            6,
                            "Error on sending UI events, listener set was found to be null.This could be because the activity has been recreated. \n Please set listener to get UI event callbacks."
                        )
                    }
                    // The legitimate-interest switch is restyled with the same given and withdrawn
                    // texts as the consent switches.
                    ToggleUpdater.applyState(adapter.context!!, toggle, tag, if (isChecked) adapter.consentGivenText else adapter.consentWithdrawnText)
                } catch (e: JSONException) {
                    logJsonException("Error while updating LI status ", e, "OTPCDetailsAdapter", 6)
                }
            }
        }
    }
}
