/*
 * Models one navigation menu entry that Gson parses from the menu response and that is passed
 * between Android components as a Parcelable, with nested submenu items and an optional image.
 */
package com.dorsazo.bbw.bbw_mobile_application.api.navigationmenu.model

import android.annotation.SuppressLint
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@SuppressLint("ParcelCreator")
@Parcelize
class LBAMenuItem constructor(

    @SerializedName("text")
    var text: String? = null,

    @SerializedName("sequence")
    var sequence: Int = 0,

    @SerializedName("type")
    var type: NavMenuItemType? = null,

    @SerializedName("path")
    var path: String? = null,

    @SerializedName("link")
    var link: String? = null,

    @SerializedName("moduleAssoc")
    var moduleAssoc: String? = null,

    @SerializedName("sectionBreak")
    var sectionBreak: Boolean = false,

    @SerializedName("image")
    var image: LBASubMenuImage? = null,

    @SerializedName("subMenu")
    var subMenu: List<LBASubMenuItem>? = null

) : Parcelable {

    /**
     * Equality looks only at text and path, so two entries that differ only in sequence, type or
     * submenu count as the same, for example in a set.
     */
    override fun equals(o: Any?): Boolean {

        if (this === o)
            return true

        if (o == null || LBAMenuItem::class.java != o.javaClass
        )
            return false

        val that = o as LBAMenuItem
        return (if (text != null) text == that.text else that.text == null) && (if (path != null) path == that.path else that.path == null)

    }

    override fun hashCode(): Int {
        // Mixes the same two fields as equals, with null counting as 0: null text and path "a"
        // give 31*0 + "a".hashCode().
        var result = if (text != null) text.hashCode() else 0
        result = 31 * result + if (path != null) path.hashCode() else 0
        return result
    }

    /**
     * Gson maps each JSON string to the constant named by its annotation, and an unknown value
     * leaves type null.
     */
    @Parcelize
    enum class NavMenuItemType : Parcelable {
        @SerializedName("Web")
        Web,

        @SerializedName("Offers")
        Offers,

        @SerializedName("Wallet")
        Wallet,

        @SerializedName("More")
        More,

        @SerializedName("Home")
        Home,

        @SerializedName("Shop")
        Shop,

        @SerializedName("Wishlist")
        Wishlist
    }
}
