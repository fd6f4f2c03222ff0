package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcel
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parceler
import kotlinx.parcelize.Parcelize

/**
 * Parcelable with the fields of LBABaseModuleImage after its links; both links are nullable and
 * default to null, so a payload missing either key still parses.
 */
@Parcelize
data class LBAModuleImage (
        @SerializedName("image_cta_link") var imageCtaLink: List<LBAModuleLinkContainer>? = null,
        @SerializedName("image_link") var imageLink: LBAModuleLinkContainer? = null
) : LBABaseModuleImage() {
    companion object : Parceler<LBAModuleImage> {
        override fun LBAModuleImage.write(parcel: Parcel, flags: Int) {
            parcel.writeValue(imageCtaLink)
            parcel.writeValue(imageLink)
            writeImageFields(parcel)
        }

        @Suppress("UNCHECKED_CAST")
        override fun create(parcel: Parcel) = LBAModuleImage(
            parcel.readValue(LBAModuleImage::class.java.classLoader) as List<LBAModuleLinkContainer>?,
            parcel.readValue(LBAModuleImage::class.java.classLoader) as LBAModuleLinkContainer?
        ).apply { readImageFields(parcel) }
    }
}
