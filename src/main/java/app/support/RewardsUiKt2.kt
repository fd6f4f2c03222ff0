package app.support

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import app.account3.LoyaltyMember
import api.model.ApiErrorDto
import app.home2.HomePageHeaderComponent
import app.localization.localizedStrings
import shipping.SuggestedAddress
import app.theme.DesignSystem
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json

@Composable
public fun RewardsCard(
    isRewardModule: Boolean,
    modifier: Modifier,
    onBOPICardClicked: () -> Unit,
    onStoreLocationLinkClicked: () -> Unit,
    onDeliveryCardClicked: () -> Unit,
    onMultipleOrdersCardClicked: () -> Unit,
    header: HomePageHeaderComponent?,
    backgroundColorHex: String?,
    headingColorHex: String,
    secondaryColorHex: String,
    primaryHeading: String?,
    loyaltyMember: LoyaltyMember?,
    expirationDate: String,
    maxRewardPoint: String,
    onWhyBalanceIsNegativeClicked : ()->Unit,
    presentHowRewardsWork : ()->Unit,
    onRewardsInfoIconClicked : ()->Unit,
) {

    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                DesignSystem.parseHexColor(backgroundColorHex),
                RectangleShape
            )
    ) {
        Box(modifier = Modifier.fillMaxWidth()) {
            val imgUrl = header?.greetingImage?.url
            if (!imgUrl.isNullOrEmpty()) {

                Box(modifier = Modifier
                    .fillMaxWidth()
                    .height(161.79836.dp)) {
                    SourceImage(
                        header?.greetingImage?.url ?: "",
                        localizedStrings().greetingImage,
                        modifier = Modifier
                            .aspectRatio(1f)
                            .align(Alignment.CenterEnd)
                    )
                }

            }
            Column( modifier = Modifier
                .padding(horizontal = appDimensions().boxPadding)) {

                // The Box layers this column over the image, so the text starts about 17.8dp above
                // the bottom of the 161.8dp image area; the gap stays even when no image is shown.
                Spacer(modifier = Modifier.height(144.dp))
                if (primaryHeading != null) {
                    AppText.ShowText(content = primaryHeading,
                        style = appTypography().heading.copy(
                            foregroundColor = headingColorHex.parseHexColor() ?: appColors().textDefault,
                            allUppercase = false,
                        )
                    )
                }
                if (header?.greetingSecondaryHeading.isNullOrEmpty().not()) {
                    AppText.ShowText(content = header?.greetingSecondaryHeading ?: "",
                        style = appTypography().heading.copy(
                            foregroundColor = secondaryColorHex.parseHexColor() ?: appColors().textDefault,
                            allUppercase = false,
                        )
                    )
                }

                Spacer(modifier = Modifier.height(appDimensions().boxPadding))
                // With the reward module the loyalty card is never shown; a null loyaltyMember
                // shows no card.
                if (isRewardModule) {
                    RewardModuleCard {
                    }

                } else {
                    loyaltyMember?.let {
                        LoyaltyMemberCard(it, headingColorHex, onRewardsInfoIconClicked)
                    }
                }
                Spacer(modifier = Modifier.height(appDimensions().stackPadding))

            }
        }
    }

}

/**
 * Writes a [Bundle] to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
public fun Parcel.writeBundle(pos: Int, `val`: Bundle?) {
    // A null value writes no header at all, so the field is absent rather than empty.
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    // Resolves to Parcel's own one-argument writeBundle, not this extension, so this is not
    // recursion; the same holds in the other writers.
    this.writeBundle(`val`)
    writeHeaderEnd(startPos)
}

/**
 * Writes a byte array to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
public fun Parcel.writeByteArray(pos: Int, `val`: ByteArray?) {
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    this.writeByteArray(`val`)
    writeHeaderEnd(startPos)
}

/**
 * Writes an IBinder value to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
public fun Parcel.writeBinder(pos: Int, `val`: IBinder?) {
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    this.writeStrongBinder(`val`)
    writeHeaderEnd(startPos)
}

/**
 * Writes a parcelable value to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
public fun <T : Parcelable> Parcel.writeParcelable(pos: Int, `val`: T?, parcelableFlags: Int) {
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    // Calls writeToParcel directly rather than Parcel.writeParcelable, so only the object's own
    // fields are written, with no class name.
    `val`.writeToParcel(this, parcelableFlags)
    writeHeaderEnd(startPos)
}

/**
 * Writes a String value to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
public fun Parcel.writeString(pos: Int, `val`: String?) {
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    this.writeString(`val`)
    writeHeaderEnd(startPos)
}

/**
 * Writes a string array to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
public fun Parcel.writeStringArray(pos: Int, `val`: Array<String?>?) {
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    this.writeStringArray(`val`)
    writeHeaderEnd(startPos)
}

/**
 * Writes an array of parcelable objects to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
public fun <T : Parcelable> Parcel.writeParcelableArray(
    pos: Int,
    `val`: Array<out T>?,
    parcelableFlags: Int
) {
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    val len: Int = `val`.size
    // The count includes null entries, each of which still takes one int.
    this.writeInt(len)
    for (i in 0 until len) {
        val parcelable: T? = `val`[i]
        if (parcelable == null) {
            this.writeInt(0) // no item
        } else {
            // The 1 written here is overwritten by the item's byte length. Example: an item
            // writing 12 bytes leaves 12 in its place; null items keep a plain 0.
            val lenPos: Int = this.dataPosition()
            this.writeInt(1) // not null item
            val itemPos: Int = this.dataPosition()
            parcelable.writeToParcel(this, parcelableFlags)
            val endPos: Int = this.dataPosition()
            // Return to endPos after storing the length so the next item follows this one.
            this.setDataPosition(lenPos)
            val lenItem: Int = endPos - itemPos
            this.writeInt(lenItem)
            this.setDataPosition(endPos)
        }
    }
    writeHeaderEnd(startPos)
}

/**
 * Writes a list of parcelable objects to this parcel as field `pos`.
 *
 * @param pos  Field id written in the header.
 * @param val  The value to write; nothing is written if it is null.
 */
@JvmName(name = "writeParcelableList")
public fun <T : Parcelable> Parcel.writeParcelableList(pos: Int, `val`: List<T>?) {
    if (`val` == null) {
        return
    }
    val startPos: Int = writeHeaderStart(pos)
    val len: Int = `val`.size
    this.writeInt(len)
    for (i in 0 until len) {
        val parcelable: T? = `val`[i]
        if (parcelable == null) {
            this.writeInt(0) // no item
        } else {
            val lenPos: Int = this.dataPosition()
            this.writeInt(1) // not null item
            val itemPos: Int = this.dataPosition()
            // Items are always written with flags 0, unlike the array version, which passes
            // parcelableFlags.
            parcelable.writeToParcel(this, 0)
            val endPos: Int = this.dataPosition()
            this.setDataPosition(lenPos)
            val lenItem: Int = endPos - itemPos
            this.writeInt(lenItem)
            this.setDataPosition(endPos)
        }
    }
    writeHeaderEnd(startPos)
}

/** Writes a field header whose size is filled in later by [writeHeaderEnd]; returns the start of the field data. */
public fun Parcel.writeHeaderStart(pos: Int): Int {
    // Upper 16 bits all set mark a header whose size follows in a separate int; pos must fit in
    // the lower 16 bits, since any higher bits are already ones.
    this.writeInt(-0x10000 or pos)
    this.writeInt(0) // size placeholder
    return this.dataPosition()
}

public fun Parcel.writeHeaderEnd(startPos: Int) {
    val endPos: Int = this.dataPosition()
    // The size placeholder sits in the 4 bytes just before startPos. Example: header at 100,
    // placeholder at 104, startPos 108; if the data ends at 120, size 12 goes to 104 and the
    // position returns to 120 so later writes append.
    this.setDataPosition(startPos - 4)
    val size: Int = endPos - startPos
    this.writeInt(size)
    this.setDataPosition(endPos)
}

/** Writes a field header with the size packed into its upper 16 bits. */
public fun Parcel.writeSizedHeader(pos: Int, size: Int) {
    // Example: pos 3 with size 8 gives 0x00080003. Size must stay below 0xFFFF: higher bits are
    // lost, and 0xFFFF gives the same upper half as the marker from writeHeaderStart.
    this.writeInt(pos or (size shl 16))
}
