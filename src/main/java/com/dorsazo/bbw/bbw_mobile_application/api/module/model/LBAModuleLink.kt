/*
 * Gson-parsed Parcelable link that LBAModuleLinkContainer nests as its link.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * All fields default to null, so missing keys still parse.
 */
@Parcelize
data class LBAModuleLink (
        @SerializedName("click_behaviour_type") var clickBehaviourType: String? = null,
        @SerializedName("href") var href: String? = null,
        @SerializedName("title") var title: String? = null
) : Parcelable
