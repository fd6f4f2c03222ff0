package com.lansano.otpublishers.headless.UI.DataModels

import com.squareup.picasso.r_2
import dispatch.CameraUtils

/**
 * Specifies data for a single SDK item in the RV list
 * @param id The Id of the SDK
 * @param name The name of the SDK
 * @param description The description of the SDK
 * @param consentState The consent state for the SDK
 */
class SDKItem(val id: String, consentState: Int, val name: String, val description: String?) {

    /**
     * Checks the consent state before it is stored.
     */
    init {
        r_2.x(consentState, "consentState")
    }

    val consentState: Int = consentState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is SDKItem) return false;

        if (id != other.id) return false;
        if (name != other.name) return false;
        if (description != other.description) return false;

        return consentState == other.consentState
    }

    /**
     * Combines fields with the usual 31 multiplier; consentState contributes via its ordinal,
     * matching equals, which compares the raw value.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + CameraUtils.ordinalOf(consentState)
        return result
    }

    override fun toString(): String {
        // Values outside 1 to 3 print as "null".
        return "SDKItem(id=$id, name=$name, description=$description, consentState=${
            when (consentState) {
                1 -> "Grant"
                2 -> "Deny"
                3 -> "NoToggle"
                else -> "null"
            }
        })"
    }
}
