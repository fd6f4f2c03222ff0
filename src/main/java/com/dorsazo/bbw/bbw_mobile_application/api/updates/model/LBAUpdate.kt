package com.dorsazo.bbw.bbw_mobile_application.api.updates.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class LBAUpdate(
    @SerializedName("force")
    var isForce: Boolean = false,

    @SerializedName("current_version")
    var currentVersion: String? = null,

    @SerializedName("changelog")
    var changeLog: String? = null) : Parcelable, Comparable<LBAUpdate> {

    /**
     * Ordering is plain string comparison, so "10.0" sorts before "9.0"; a missing version on
     * either side counts as equal.
     */
    override fun compareTo(other: LBAUpdate): Int {
        return if (this.currentVersion != null && other.currentVersion != null) {
            this.currentVersion!!.compareTo(other.currentVersion!!)
        } else {
            0
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Field order here must match the read order in createFromParcel: force as an int, then
     * version, then changelog.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(if (this.isForce) 1 else 0)
        out.writeString(this.currentVersion)
        out.writeString(this.changeLog)
    }

    companion object {
        private class LBAUpdateCreator : Parcelable.Creator<LBAUpdate> {
            override fun createFromParcel(parcel: Parcel): LBAUpdate {
                // Any nonzero int reads back as true, matching the 1 or 0 written for force.
                return LBAUpdate(parcel.readInt() != 0, parcel.readString(), parcel.readString())
            }

            override fun newArray(i: Int): Array<LBAUpdate?> {
                return arrayOfNulls(i)
            }
        }

        @JvmField
        val CREATOR: Parcelable.Creator<LBAUpdate> = LBAUpdateCreator()
    }
}
