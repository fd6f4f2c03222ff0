/*
 * Holds one image configuration per screen slot, read from app-config JSON. Gson binds each
 * property to one flat key, and the dots are part of the key name rather than a nested path. Every
 * slot is nullable and defaults to null, so a key missing from the JSON leaves its property null,
 * and readers must handle that.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.appconfig.bbw.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize generates Parcelable code from the constructor properties, so the whole holder can
 * travel in a Bundle; this requires BBWImageConfig to be parcelable too.
 */
@Parcelize
data class BBWImageConfigHolder(
    @SerializedName(value = "home.top_slot_background") var homeBackground: BBWImageConfig? = null,
    @SerializedName(value = "wallet.top_slot_background") var walletBackground: BBWImageConfig? = null,
    @SerializedName(value = "rewards.top_slot_background") var walletRewardsBackground: BBWImageConfig? = null,
    @SerializedName(value = "offers.top_slot_background") var walletOffersBackground: BBWImageConfig? = null,
    @SerializedName(value = "giftcard.top_slot_background") var walletGcBackground: BBWImageConfig? = null,
    @SerializedName(value = "how_reward_work.100" ) var howRewardsWork100: BBWImageConfig? = null,
    @SerializedName(value = "how_rewards_work.construct16_50") var howRewardsWork16_50: BBWImageConfig? = null,
    @SerializedName(value = "how_reward_work.75") var howRewardsWork75: BBWImageConfig? = null,
    @SerializedName(value = "how_reward_work.50") var howRewardsWork50: BBWImageConfig? = null,
    @SerializedName(value = "how_reward_work.enjoy" ) var howRewardWorkEnjoy: BBWImageConfig? = null,
    @SerializedName(value = "benefits_showcase_screen.background") var benefitsShowcaseBackground: BBWImageConfig? = null
) : Parcelable
