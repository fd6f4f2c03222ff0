/*
 * Gson writes this Parcelable under the keys identification and type; omitting type yields email,
 * while passing null explicitly leaves it null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.account.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class PasswordResetRequest(
    @SerializedName("identification")
    var identification: String? = null,
    @SerializedName("type")
    var type:String? = "email"
) : Parcelable
