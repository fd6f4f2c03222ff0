/*
 * Carries an update notice read from JSON (forced flag, current version, changelog) that can be
 * passed in an Android Parcel and ordered by version. Gson fills the fields by serialized name,
 * writeToParcel and CREATOR move them in one fixed order, and compareTo hands present versions to
 * a part-by-part comparison.
 */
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
     * Ordering compares dot-separated version parts numerically, so "9.0" sorts before "10.0";
     * a missing version sorts before any present one.
     */
    override fun compareTo(other: LBAUpdate): Int {
        val mine = this.currentVersion
        val theirs = other.currentVersion
        return when {
            mine == null && theirs == null -> 0
            mine == null -> -1
            theirs == null -> 1
            else -> compareVersions(mine, theirs)
        }
    }

    /**
     * Splits on dots and pads the shorter list with "0", so "1.2" against "1.10" compares 2 with
     * 10 and returns negative; a numeric part sorts before a non-numeric one, and two non-numeric
     * parts compare as text.
     */
    private fun compareVersions(a: String, b: String): Int {
        val pa = a.split('.')
        val pb = b.split('.')
        for (i in 0 until maxOf(pa.size, pb.size)) {
            val x = pa.getOrElse(i) { "0" }
            val y = pb.getOrElse(i) { "0" }
            val nx = x.toLongOrNull()
            val ny = y.toLongOrNull()
            val c = when {
                nx != null && ny != null -> nx.compareTo(ny)
                nx != null -> -1
                ny != null -> 1
                else -> x.compareTo(y)
            }
            if (c != 0) return c
        }
        // Reached only when every part ties, as with "1" and "1.0"; plain text comparison then
        // puts "1" first, so two different strings never compare equal.
        return a.compareTo(b)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The flag travels as 1 or 0 and is read back as non-zero; the field order here must match
        // createFromParcel.
        out.writeInt(if (this.isForce) 1 else 0)
        out.writeString(this.currentVersion)
        out.writeString(this.changeLog)
    }

    companion object {
        private class LBAUpdateCreator : Parcelable.Creator<LBAUpdate> {
            override fun createFromParcel(parcel: Parcel): LBAUpdate {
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
