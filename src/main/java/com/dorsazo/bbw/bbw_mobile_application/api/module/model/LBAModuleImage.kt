package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelable through LBABaseModuleImage; both links are nullable and default to null, so a payload
 * missing either key still parses.
 */
@Parcelize
data class LBAModuleImage (
        @SerializedName("image_cta_link") var imageCtaLink: List<LBAModuleLinkContainer>? = null,
        @SerializedName("image_link") var imageLink: LBAModuleLinkContainer? = null
) : LBABaseModuleImage()
