package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
open class LBABaseModuleImage(
    @SerializedName("src") var src: String? = null,
    @SerializedName("alt") var alt: String? = null,
    @SerializedName("width") var width: Int = 0,
    @SerializedName("height") var height: Int = 0,
    @SerializedName("image_title") var imageTitle: String? = null,
    @SerializedName("image_description") var imageDescription: String? = null,
    @SerializedName("imageStatus") var imageStatus: ImageStatus? = ImageStatus.InProgress) : Parcelable {

    @Parcelize
    enum class ImageStatus : Parcelable {

        @SerializedName("InProgress")
        InProgress,

        @SerializedName("Success")
        Success,

        @SerializedName("Fail")
        Fail
    }
}
