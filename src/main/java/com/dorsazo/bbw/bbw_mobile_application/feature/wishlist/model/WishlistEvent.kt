/*
 * Defines a wishlist change record that Android can pass through Parcels, holding an operation, a
 * creation time, a processing state and the affected product. writeToParcel flattens it field by
 * field, and the CREATOR companion rebuilds it, with the enums carried as their names.
 */
package com.dorsazo.bbw.bbw_mobile_application.feature.wishlist.model

import android.os.Parcel
import android.os.Parcelable

import com.dorsazo.bbw.bbw_mobile_application.api.shop.model.ProductItem as WishlistProductItem


/**
 * Only productItem has no default, so a bare event is a pending REMOVE stamped at construction
 * time.
 */
data class WishlistEvent(
    var operation: WishlistOperation = WishlistOperation.REMOVE,
    var timestamp: Long = System.currentTimeMillis(),
    var wishlistEventState: WishlistEventState = WishlistEventState.PENDING,
    var productItem: WishlistProductItem
) : Parcelable {
    companion object CREATOR : Parcelable.Creator<WishlistEvent> {
        override fun createFromParcel(parcel: Parcel): WishlistEvent {
            // Reads fields in exactly the order writeToParcel writes them: operation name,
            // timestamp, state name, then the product item; changing either side alone
            // corrupts every later read.
            return WishlistEvent(
                operation = WishlistOperation.valueOf(parcel.readString()!!),
                timestamp = parcel.readLong(),
                wishlistEventState = WishlistEventState.valueOf(parcel.readString()!!),
                productItem = parcel.readParcelable(WishlistProductItem::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<WishlistEvent?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Enums travel by name, so renaming a constant makes valueOf throw when reading parcels
        // written beforehand.
        parcel.writeString(this.operation.name)
        parcel.writeLong(this.timestamp)
        parcel.writeString(this.wishlistEventState.name)
        // A null product item read back fails the non-null assertion in createFromParcel.
        parcel.writeParcelable(productItem, flags)
    }
}
