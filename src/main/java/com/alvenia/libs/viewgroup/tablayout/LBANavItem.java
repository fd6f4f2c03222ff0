/*
 * Holds the display settings of one navigation item in public mutable fields and carries them
 * across a Parcel. writeToParcel flattens the eight fields in a fixed order, and CREATOR rebuilds
 * an item by passing the Parcel to the protected constructor, which reads them back in that same
 * order.
 */
package com.alvenia.libs.viewgroup.tablayout;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.StyleRes;

/**
 * Describes and stores data for a navigation item element.
 */
public class LBANavItem implements Parcelable {

    public int height;

    public int width;

    public int defaultId;

    @StyleRes
    public int fontStyle;

    public String text;

    public Uri uri;

    @StyleRes
    public int notificationFontStyle;

    public int notificationTextColor;

    public LBANavItem() {
        super();
    }

    @Override
    public String toString() {
        return "LBANavItem{" +
                "height=" + height +
                ", width=" + width +
                ", defaultId=" + defaultId +
                ", fontStyle=" + fontStyle +
                ", text='" + text + '\'' +
                ", uri=" + uri +
                ", notificationFontStyle=" + notificationFontStyle +
                ", notificationTextColor=" + notificationTextColor +
                '}';
    }

    /**
     * The write order differs from the order the fields are declared in. Any change here must be
     * made in the Parcel constructor too, or values land in the wrong fields; for example,
     * fontStyle would be read into notificationTextColor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.height);
        dest.writeInt(this.width);
        dest.writeInt(this.defaultId);
        dest.writeString(this.text);
        // writeParcelable also records the class name, and a null uri is written as a null marker
        // that reads back as null.
        dest.writeParcelable(this.uri, flags);
        dest.writeInt(this.notificationTextColor);
        dest.writeInt(this.fontStyle);
        dest.writeInt(this.notificationFontStyle);
    }

    /**
     * The Parcelable contract requires this public static field named CREATOR, which is how a
     * Parcel rebuilds the item.
     */
    public static final Creator<LBANavItem> CREATOR = new Creator<LBANavItem>() {
        @Override
        public LBANavItem createFromParcel(Parcel source) {
            return new LBANavItem(source);
        }

        @Override
        public LBANavItem[] newArray(int size) {
            return new LBANavItem[size];
        }
    };

    /**
     * Reads in the same order writeToParcel writes: height, width, defaultId, text, uri,
     * notificationTextColor, fontStyle, notificationFontStyle.
     */
    protected LBANavItem(Parcel in) {
        this.height = in.readInt();
        this.width = in.readInt();
        this.defaultId = in.readInt();
        this.text = in.readString();
        this.uri = in.readParcelable(Uri.class.getClassLoader());
        this.notificationTextColor = in.readInt();
        this.fontStyle = in.readInt();
        this.notificationFontStyle = in.readInt();
    }

    @Override
    public int describeContents() {
        // Zero because none of the fields holds a file descriptor.
        return 0;
    }

}
