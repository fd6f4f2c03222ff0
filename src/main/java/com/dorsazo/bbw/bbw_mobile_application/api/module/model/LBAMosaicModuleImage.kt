package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Mosaic tile image; every field is optional and stays null when its JSON key is absent.
 */
@Parcelize
data class LBAMosaicModuleImage(
    @SerializedName("image_cta_link")
    var imageCtaLink: LBAModuleLinkContainer? = null,
    @SerializedName("text_title")
    var textTitle: String? = null,
    @SerializedName("text_body")
    var textBody: String? = null
) : LBABaseModuleImage()
