/*
 * Wraps the parsed menu response. data defaults to an empty list when the JSON omits it, but a
 * JSON null still sets it to null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
data class LBANavigationMenuResponse(

    @SerializedName("type")
    var type: String? = null,

    @SerializedName("data")
    var data: List<LBAMenuItem>? = ArrayList()

) : Parcelable
