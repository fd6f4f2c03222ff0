/*
 * Wraps the id of a dismissed module for Gson mapping and Parcelable transfer; the id may be null.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.module.model

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import android.os.Parcelable

@Parcelize
data class LBADismissedModule(@SerializedName("moduleId") var moduleId: String? = null) : Parcelable
