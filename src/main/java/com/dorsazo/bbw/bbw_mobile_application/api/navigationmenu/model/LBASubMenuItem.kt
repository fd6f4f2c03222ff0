/*
 * Describes one entry of a navigation sub-menu as Gson reads it from JSON. It also defines the
 * item types that the JSON "type" string can map to. Parcelize lets the whole item, including its
 * nested image and type, be passed in an Android Parcel. Every field has a default, so entries
 * with missing keys still parse, with nulls, zero or false.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Description: Data model for sub menu item in navigation menu
 */
@Parcelize
data class LBASubMenuItem(
        @SerializedName("text") var text: String? = null,
        @SerializedName("sequence") var sequence: Int = 0,
        @SerializedName("type") var type: SubMenuItemType? = null,
        @SerializedName("link") var link: String? = null,
        @SerializedName("moduleAssoc") var moduleAssoc: String? = null,
        @SerializedName("image") var image: LBASubMenuImage? = null,
        @SerializedName("sectionBreak") var sectionBreak: Boolean = false,
        @SerializedName("path") var path: String? = null
) : Parcelable {

    /**
     * Gson matches the JSON string to a constant by its SerializedName. A "type" value that
     * matches no name leaves the field null.
     */
    @Parcelize
    enum class SubMenuItemType : Parcelable {
        /**
         * The JSON value is the upper-case "WEB", not the constant's own spelling. Every other
         * constant uses its own name as the JSON string.
         */
        @SerializedName("WEB") Web,

        @SerializedName("AngelCard") AngelCard,

        /**
         * This type sits alongside the separate sectionBreak flag on the item, so a break can be
         * signalled either way.
         */
        @SerializedName("SectionBreak") SectionBreak,

        @SerializedName("AppSettings") AppSettings,

        @SerializedName("TouchID") TouchID,

        @SerializedName("CustomerService") CustomerService,

        @SerializedName("LiveChat") LiveChat,

        @SerializedName("ModalWeb") ModalWeb,

        @SerializedName("StoreLocator") StoreLocator,

        @SerializedName("Rewards") Rewards,

        @SerializedName("Offers") Offers,

        @SerializedName("GiftCards") GiftCards,

        @SerializedName("Account") Account,

        @SerializedName("MyOrders") MyOrders,

        @SerializedName("MyAddresses") MyAddresses,

        @SerializedName("ProductIngredients") ProductIngredients,

        @SerializedName("MyPaymentMethods") MyPaymentMethods,

        @SerializedName("MySubscriptions") MySubscriptions,

        @SerializedName("HowRewardsWork") HowRewardsWork
    }
}
