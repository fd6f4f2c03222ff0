/*
 * Login request carrying only a type string; the companion constants name four type values, though
 * the field accepts any string or null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoginRequest(
    @field:SerializedName("type")
    var type: String? = null,
): Parcelable {
    companion object {
        const val CREDENTIAL = "credentials"
        const val GUEST = "guest"
        const val REFRESH = "refresh"
        const val SESSION = "session"
    }
}
