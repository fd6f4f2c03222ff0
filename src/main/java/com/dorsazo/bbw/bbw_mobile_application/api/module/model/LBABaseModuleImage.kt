/*
 * Describes a module image's source, alt text, size, title, description and loading status for
 * Gson and Parcelize. Subclasses with their own parcelers call writeImageFields and
 * readImageFields in the same order to carry these base fields.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcel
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

    /** Writes these fields for a subclass's parceler, as the generated one parcels only its own constructor's. */
    fun writeImageFields(parcel: Parcel) {
        parcel.writeString(src)
        parcel.writeString(alt)
        parcel.writeInt(width)
        parcel.writeInt(height)
        parcel.writeString(imageTitle)
        parcel.writeString(imageDescription)
        // A null status is written as a null string, which the reader turns back into null.
        parcel.writeString(imageStatus?.name)
    }

    /** Reads what [writeImageFields] wrote. */
    fun readImageFields(parcel: Parcel) {
        src = parcel.readString()
        alt = parcel.readString()
        width = parcel.readInt()
        height = parcel.readInt()
        imageTitle = parcel.readString()
        imageDescription = parcel.readString()
        // valueOf throws IllegalArgumentException for a name that is not an ImageStatus constant.
        imageStatus = parcel.readString()?.let { ImageStatus.valueOf(it) }
    }

    @Parcelize
    enum class ImageStatus : Parcelable {

        /**
         * Gson reads and writes these exact names for the constants.
         */
        @SerializedName("InProgress")
        InProgress,

        @SerializedName("Success")
        Success,

        @SerializedName("Fail")
        Fail
    }
}
