/*
 * Describes the image attached to a menu entry, with source, alt text, size and ids. Missing
 * numeric fields read as 0, and equality compares all six fields, unlike the entry's.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class LBASubMenuImage(
    @SerializedName("src")
    var src: String? = null,

    @SerializedName("alt")
    var alt: String? = null,

    @SerializedName("width")
    var width: Int = 0,

    @SerializedName("height")
    var height: Int = 0,

    @SerializedName("id")
    var id: Int = 0,

    @SerializedName("factoryId")
    var factoryId: Int = 0

) : Parcelable
