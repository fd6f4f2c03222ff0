package com.lansano.otpublishers.headless.UI.DataModels

import com.squareup.picasso.r_2
import dispatch.CameraUtils

/**
 * Specifies data for a single vendor item in the RV list
 * @param id The Id of the vendor
 * @param name The name of the vendor
 * @param consentState The consent state of the vendor
 */
class VendorItem(val id: String, val name: String, consentState: Int) {

    init {
        r_2.x(consentState, "consentState")
    }

    /**
     * Mutable, so changing it after the item is placed in a hashed collection alters its hash code
     * and equality.
     */
    var consentState: Int = consentState

    override fun equals(other: Any?): Boolean {
        if (this === other) return true;
        if (other !is VendorItem) return false;

        if (id != other.id) return false;
        if (name != other.name) return false;

        return consentState == other.consentState;
    }

    /**
     * description is absent here, unlike SDKItem; only id, name and consentState take part in
     * equality and hashing.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + CameraUtils.ordinalOf(consentState)
        return result
    }

    override fun toString(): String {
        // Values outside 1 to 4 print as "null".
        return "VendorItem(id=$id, name=$name, consentState=${
            when (consentState) {
                1 -> "Grant"
                2 -> "Deny"
                3 -> "NoToggle"
                4 -> "AlwaysActive"
                else -> "null"
            }
        })"
    }
}
