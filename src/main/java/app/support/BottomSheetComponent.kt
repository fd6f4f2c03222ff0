/*
 * Hosts sheet content in a modal bottom sheet, in either a Material or a Material3 version, and
 * adds a shared header that draws a rounded background with a close chip over the content. It also
 * provides helpers that read fields from a Parcel laid out as int headers. In that layout the
 * upper 16 bits of a header carry the field size, or are all ones when the size follows as an
 * extra int. The object reader returns an end position that checkEndPosition compares against once
 * all fields are read. Every sized reader then moves the Parcel to the field's declared end, so
 * the next header is read from the right place.
 */
package app.support

import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.rememberModalBottomSheetState as rememberMaterialSheetState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.unit.dp
import app.compose3.OverlayVisibility
import app.color.Color2
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader.ParseException as ParcelParseException
import com.dorsazo.bbw.R
import app.theme.DesignSystem
import app.work.setup.IconImage
import app.text.AppStrings
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * Picks the Material3 or the Material sheet from useMaterial3. The default container color is read
 * from the design system's composition local at the call site.
 */
@Composable
fun BottomSheetHost(
    sheetType: OverlayVisibility,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
    useMaterial3: Boolean = false,
    containerColor: Color2 = DesignSystem.textColorsLocal.current.backgroundBase
) {
    if (useMaterial3) {
        Material3SheetLayout(sheetType, content, containerColor, { onDismiss() })
    } else {
        ModalSheetLayout(sheetType, content, containerColor, { onDismiss() })
    }
}

/**
 * Draws the content first and the close chip after it, so the chip sits on top of the content at
 * the top-end corner of the rounded box.
 */
@Composable
fun SheetHeader(
    modifier: Modifier,
    sheetType: OverlayVisibility,
    containerColor: Color2,
    content: @Composable () -> Unit,
    onDismiss: () -> Unit,
) {
    // Non-draggable and fully expanded sheets are anchored to the bottom.
    Box(
        modifier = Modifier.fillMaxSize(),
        contentAlignment = if (sheetType != OverlayVisibility.HALF_EXPANDED_NON_DRAGGABLE &&
            sheetType != OverlayVisibility.SCREEN_COVERAGE_80_PERCENTAGE_NON_DRAGGABLE &&
            sheetType != OverlayVisibility.SCREEN_COVERAGE_65_PERCENTAGE_NON_DRAGGABLE &&
            sheetType != OverlayVisibility.EXPANDED &&
            sheetType != OverlayVisibility.EXPANDED_NON_DRAGGABLE
        ) Alignment.TopEnd else Alignment.BottomCenter,
    ) {
        // The caller's modifier is applied to this inner box, not to the full-size outer one, so
        // it only shapes the visible sheet surface.
        Box(
            modifier = modifier.background(
                DesignSystem.colorValue(containerColor),
                RoundedCornerShape(topStart = 16.dp, topEnd = 16.dp),
            ),
            contentAlignment = Alignment.TopEnd,
        ) {
            content()
            Box(
                modifier = Modifier.padding(DesignSystem.spacingLocal.current.small),
                contentAlignment = Alignment.TopStart,
            ) {
                // Tapping the chip calls the onDismiss passed in, which in both layouts hides the
                // sheet before reporting dismissal.
                IconImage.StatusChip(
                    onClick = { onDismiss() },
                    resourceId = R.drawable.ic_close,
                    contentDescription = AppStrings.current().closeDescription(),
                    contentColor = DesignSystem.colorValue(DesignSystem.textColorsLocal.current.textDefault)
                )
            }
        }
    }
}

/**
 * Shows the sheet content in a Material [ModalBottomSheetLayout] and reports dismissal once the
 * sheet is no longer visible.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ModalSheetLayout(
    sheetType: OverlayVisibility,
    content: @Composable () -> Unit,
    containerColor: Color2,
    onDismiss: () -> Unit,
) {
    // Both flags are set by the effect below from sheetType. The expanded flag feeds
    // skipHalfExpanded, and the gestures flag feeds sheetGesturesEnabled.
    val isExpandedState = remember { mutableStateOf(false) }
    val gesturesEnabledState = remember { mutableStateOf(true) }
    val scope = rememberCoroutineScope()
    val sheetState = rememberMaterialSheetState(
        initialValue = ModalBottomSheetValue.Hidden,
        skipHalfExpanded = isExpandedState.value,
    )

    // Restarts whenever sheetType or the sheet state object changes. EXPANDED and
    // EXPANDED_NON_DRAGGABLE set the skip-half-expanded flag, and HIDDEN hides the sheet while
    // every other type shows it.
    LaunchedEffect(key1 = sheetType, key2 = sheetState) {
        isExpandedState.value = sheetType == OverlayVisibility.EXPANDED ||
            sheetType == OverlayVisibility.EXPANDED_NON_DRAGGABLE
        gesturesEnabledState.value = isDraggable(sheetType)
        // The animation runs in the remembered scope, not the effect's own scope, so a restart of
        // this effect does not cancel an animation that has already started.
        scope.launch {
            if (sheetType == OverlayVisibility.HIDDEN) sheetState.hide() else sheetState.show()
        }
    }

    // The scrim color with alpha forced to 0 is fully transparent, so only SheetHeader's rounded
    // background is visible behind the content.
    val color = DesignSystem.colorValue(DesignSystem.textColorsLocal.current.scrim).copy(alpha = 0f)

    // The layout's own content is empty; the sheet is the only thing this composable draws.
    ModalBottomSheetLayout(
        sheetContent = {
            SheetHeader(
                modifier = Modifier,
                sheetType = sheetType,
                containerColor = containerColor,
                content = content,
                onDismiss = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                },
            )
        },
        sheetState = sheetState,
        sheetGesturesEnabled = gesturesEnabledState.value,
        sheetElevation = 0.dp,
        sheetBackgroundColor = color,
        content = {},
    )

    // Runs again each time the sheet's visibility changes, and reports dismissal whenever the
    // sheet has become not visible, for example after a swipe away.
    LaunchedEffect(key1 = sheetState.isVisible) {
        if (!sheetState.isVisible) onDismiss()
    }
}

/**
 * Follows the same flow as ModalSheetLayout but uses Material3's ModalBottomSheet, which is only
 * composed while sheetType is not HIDDEN.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun Material3SheetLayout(
    sheetType: OverlayVisibility,
    content: @Composable () -> Unit,
    containerColor: Color2,
    onDismiss: () -> Unit,
) {
    val scope = rememberCoroutineScope()
    val isExpandedState = remember { mutableStateOf(false) }
    val gesturesEnabledState = remember { mutableStateOf(true) }
    // The sheet state checks confirmValueChange before it changes value. For
    // HALF_EXPANDED_NON_DRAGGABLE and EXPANDED_NON_DRAGGABLE this returns false, so those changes
    // are refused.
    val sheetState = rememberModalBottomSheetState(
        skipPartiallyExpanded = isExpandedState.value,
        confirmValueChange = { isDraggable(sheetType) },
    )

    LaunchedEffect(key1 = sheetType, key2 = sheetState) {
        isExpandedState.value = sheetType == OverlayVisibility.EXPANDED ||
            sheetType == OverlayVisibility.EXPANDED_NON_DRAGGABLE
        gesturesEnabledState.value = isDraggable(sheetType)
        scope.launch {
            if (sheetType == OverlayVisibility.HIDDEN) sheetState.hide() else sheetState.show()
        }
    }

    if (sheetType != OverlayVisibility.HIDDEN) {
        val color = DesignSystem.colorValue(DesignSystem.textColorsLocal.current.scrim).copy(alpha = 0f)

        // A dismiss request from outside the sheet goes through the same hide-then-report path as
        // the close chip.
        ModalBottomSheet(
            onDismissRequest = {
                scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
            },
            sheetState = sheetState,
            containerColor = color,
            dragHandle = null,
        ) {
            SheetHeader(
                modifier = Modifier,
                sheetType = sheetType,
                containerColor = containerColor,
                content = content,
                onDismiss = {
                    scope.launch { sheetState.hide() }.invokeOnCompletion { onDismiss() }
                },
            )
        }
    }

    LaunchedEffect(key1 = sheetState.isVisible) {
        if (!sheetState.isVisible) onDismiss()
    }
}

/**
 * Reads the current Configuration through the composition local, so it can only be called from
 * composition. The value is in dp, not pixels.
 */
@Composable
fun getScreenHeightDp(): Int {
    val configuration = LocalConfiguration.current
    return configuration.screenHeightDp
}

/**
 * Only the two NON_DRAGGABLE types count as fixed. The 65 and 80 percent NON_DRAGGABLE types still
 * return true here.
 */
fun isDraggable(sheetType: OverlayVisibility): Boolean {
    return sheetType != OverlayVisibility.HALF_EXPANDED_NON_DRAGGABLE &&
        sheetType != OverlayVisibility.EXPANDED_NON_DRAGGABLE
}

/**
 * The position is taken after readFieldSize, which may itself consume an extra size int. A size of
 * 0 returns null without moving the Parcel.
 */
fun readBundleField(parcel: Parcel, header: Int): Bundle? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val bundle = parcel.readBundle()
    // Jumps to the field's declared end whatever readBundle consumed. For example, a size of 24
    // read at position 100 resumes at 124.
    parcel.setDataPosition(position + size)
    return bundle
}

fun readByteArrayField(parcel: Parcel, header: Int): ByteArray? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val bytes = parcel.createByteArray()
    parcel.setDataPosition(position + size)
    return bytes
}

/**
 * The creator reads the object from the current position, and the Parcel is then moved to the
 * declared end, so a creator that under-reads does not shift the next field.
 */
fun <T : Parcelable> readParcelableField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): T? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val parcelable = creator.createFromParcel(parcel)
    parcel.setDataPosition(position + size)
    return parcelable
}

fun readStringField(parcel: Parcel, header: Int): String? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val value = parcel.readString()
    parcel.setDataPosition(position + size)
    return value
}

fun readStringArrayField(parcel: Parcel, header: Int): Array<String>? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val values = parcel.createStringArray()
    parcel.setDataPosition(position + size)
    return values
}

fun <T> readTypedArrayField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): Array<T>? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val values = parcel.createTypedArray(creator)
    parcel.setDataPosition(position + size)
    return values
}

fun <T> readTypedListField(parcel: Parcel, header: Int, creator: Parcelable.Creator<T>): ArrayList<T>? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val list = parcel.createTypedArrayList(creator)
    parcel.setDataPosition(position + size)
    return list
}

/**
 * The end passed in is the value from readObjectHeader. Any mismatch, reading too much or too
 * little, throws.
 */
fun checkEndPosition(parcel: Parcel, end: Int) {
    if (parcel.dataPosition() != end) {
        throw ParcelParseException("Overread allowed size end=$end", parcel)
    }
}

/**
 * Lowercases with Locale.ROOT, so the result does not depend on the device language, then
 * uppercases the first character. For example, "HELLO WORLD" becomes "Hello world".
 */
fun String.lowercaseCapitalized(): String {
    val lowercased = lowercase(Locale.ROOT)
    return if (lowercased.isNotEmpty()) {
        lowercased.replaceFirstChar { it.uppercaseChar() }
    } else {
        ""
    }
}

/**
 * Booleans are stored as a 4-byte int, and any nonzero value reads as true.
 */
fun readBooleanField(parcel: Parcel, header: Int): Boolean {
    checkFieldSize(parcel, header, 4)
    return parcel.readInt() != 0
}

fun readDoubleField(parcel: Parcel, header: Int): Double {
    checkFieldSize(parcel, header, 8)
    return parcel.readDouble()
}

/**
 * Follows the same pattern as the other sized readers: size 0 gives null, and the Parcel resumes
 * at the declared field end after the binder is read.
 */
fun readBinderField(parcel: Parcel, header: Int): IBinder? {
    val size = readFieldSize(parcel, header)
    val position = parcel.dataPosition()
    if (size == 0) {
        return null
    }
    val binder = parcel.readStrongBinder()
    parcel.setDataPosition(position + size)
    return binder
}

fun readIntField(parcel: Parcel, header: Int): Int {
    checkFieldSize(parcel, header, 4)
    return parcel.readInt()
}

fun readLongField(parcel: Parcel, header: Int): Long {
    checkFieldSize(parcel, header, 8)
    return parcel.readLong()
}

/**
 * The field size sits in the upper 16 bits of the header; when those bits are all set the size
 * follows as a separate int.
 */
fun readFieldSize(parcel: Parcel, header: Int): Int {
    // -0x10000 is 0xFFFF0000. A header of 0x00080003 gives size 8, while 0xFFFF0003 means the size
    // is read as the next int.
    if ((header and -0x10000) != -0x10000) {
        return (header shr 16) and 0xFFFF
    }
    return parcel.readInt()
}

/**
 * Skips a field by its declared size without reading its contents, and works for headers with
 * either the inline or the extended size.
 */
fun skipField(parcel: Parcel, header: Int) {
    val size = readFieldSize(parcel, header)
    parcel.setDataPosition(parcel.dataPosition() + size)
}

/** Reads the object header and returns the position where the object ends. */
fun readObjectHeader(parcel: Parcel): Int {
    // The size is read before the check on the low 16 bits, so an extended size int is consumed
    // even when the header is then rejected.
    val header = parcel.readInt()
    val size = readFieldSize(parcel, header)
    val start = parcel.dataPosition()
    if ((header and 0xFFFF) != 0x4F45) {
        throw ParcelParseException("Expected object header. Got 0x" + Integer.toHexString(header), parcel)
    }
    // With start 8 and size 40, end is 48. A negative extended size or an int overflow makes end
    // smaller than start, which the check below rejects.
    val end = size + start
    if (end < start || end > parcel.dataSize()) {
        throw ParcelParseException("Size read is invalid start=$start end=$end", parcel)
    }
    return end
}

/**
 * Used by the fixed-width readers. For example, a 4-byte int field whose header says 8 throws
 * "Expected size 4 got 8 (0x8)".
 */
fun checkFieldSize(parcel: Parcel, header: Int, expectedSize: Int) {
    val size = readFieldSize(parcel, header)
    if (size != expectedSize) {
        val hex = Integer.toHexString(size)
        val message = "Expected size $expectedSize got $size (0x$hex)"
        throw ParcelParseException(message, parcel)
    }
}
