/*
 * Pairs an LBAModuleLink with display text and color; LBAModuleImage holds these.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Each field defaults to null; color stays an unparsed string.
 */
@Parcelize
data class LBAModuleLinkContainer (
        @SerializedName("text") var text:String? = null,
        @SerializedName("color") var color:String? = null,
        @SerializedName("link") var link: LBAModuleLink? = null
) : Parcelable
