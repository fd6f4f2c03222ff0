package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Mosaic tile image; every field is optional and stays null when its JSON key is absent. Parcelled
 * with the fields of LBABaseModuleImage after its own.
 */
@Parcelize
data class LBAMosaicModuleImage(
    @SerializedName("image_cta_link")
    var imageCtaLink: LBAModuleLinkContainer? = null,
    @SerializedName("text_title")
    var textTitle: String? = null,
    @SerializedName("text_body")
    var textBody: String? = null
) : LBABaseModuleImage() {
    companion object : Parceler<LBAMosaicModuleImage> {
        override fun LBAMosaicModuleImage.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(imageCtaLink)
            parcel.writeString(textTitle)
            parcel.writeString(textBody)
            writeImageFields(parcel)
        }

        override fun create(parcel: Parcel) = LBAMosaicModuleImage(
            parcel.readValue(LBAMosaicModuleImage::class.java.classLoader) as LBAModuleLinkContainer?,
            parcel.readString(),
            parcel.readString()
        ).apply { readImageFields(parcel) }
    }
}
