/*
 * Wraps the list price. The hyphenated JSON key needs SerializedName, and the value stays 0.0 when
 * the key is absent.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.shop.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ProductPrices(
    @SerializedName("usd-list-prices") var originalPrice: Double = 0.0
) : Parcelable
