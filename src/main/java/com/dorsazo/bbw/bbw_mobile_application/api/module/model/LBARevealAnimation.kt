/*
 * Gson-mapped reveal effect pairing the gesture type with an overlay image, and each stays null
 * when its JSON key is absent.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class LBARevealAnimation(
    @SerializedName("animationType")
    var animationType: AnimationType? = null,
    @SerializedName("image")
    var overlayImage: LBABaseModuleImage? = null
) : Parcelable {

    @Parcelize
    enum class AnimationType : Parcelable{
        /**
         * Gson matches the SerializedName strings, not the constant names, so a constant can be
         * renamed without changing the JSON it parses.
         */
        @SerializedName("ScratchToReveal")
        SCRATCH_TO_REVEAL,
        @SerializedName("TapToReveal")
        TAP_TO_REVEAL,
        @SerializedName("ShakeToReveal")
        SHAKE_TO_REVEAL
    }
}
