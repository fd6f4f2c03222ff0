/*
 * On click, passes three values to adapter.updateParentConsent: a sub-group's parent id, its own
 * group id, and the checked state of one of the holder's switches. Mode 0 reads the
 * legitimate-interest switch and passes true as the last argument. Mode 1 reads consentToggle and
 * any other mode reads consentToggleNonIab, and both pass false. A missing "parent" key makes
 * getString throw JSONException, which is logged and no update happens. A missing "groupId"
 * becomes an empty string instead.
 */
package com.lansano.otpublishers.headless.cmp.ui.adapters

import android.view.View
import logging.logJsonException
import org.json.JSONException
import org.json.JSONObject

class ParentGroupClickListener(val mode: Int, val holder: PurposeViewHolder, val adapter: PurposeListAdapter, val subGroupsJson: JSONObject) :
    View.OnClickListener {
    override fun onClick(view: View?) {
        when (mode) {
            0 -> {
                try {
                    // The switch state is read at the moment the click is handled, not stored when
                    // the listener is built.
                    adapter.updateParentConsent(
                        subGroupsJson.getString("parent"),
                        subGroupsJson.optString("groupId", ""),
                        holder.legitIntToggle.isChecked,
                        true
                    )
                } catch (e: JSONException) {
                    logJsonException("Error while updating parent status ", e, "OTPCDetailsAdapter", 6)
                }
            }
            1 -> {
                try {
                    // Same call as mode 0, but it reads the consent switch and passes false as the
                    // last argument.
                    adapter.updateParentConsent(
                        subGroupsJson.getString("parent"),
                        subGroupsJson.optString("groupId", ""),
                        holder.consentToggle.isChecked,
                        false
                    )
                } catch (e: JSONException) {
                    logJsonException("Error while setting parent status ", e, "OTPCDetailsAdapter", 6)
                }
            }
            else -> {
                try {
                    adapter.updateParentConsent(
                        subGroupsJson.getString("parent"),
                        subGroupsJson.optString("groupId", ""),
                        holder.consentToggleNonIab.isChecked,
                        false
                    )
                } catch (e: JSONException) {
                    logJsonException("Error while setting parent status ", e, "OTPCDetailsAdapter", 6)
                }
            }
        }
    }
}
