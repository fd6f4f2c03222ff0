package androidx.compose.material3

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

// The compiled composables pass Compose's value classes unboxed: a colour or a text unit as its packed long
// (0L where the `$default` mask keeps the default). These read either form back.

/** A colour given as [Color] or as its packed long. */
internal fun colorOf(value: Any?): Color = when (value) {
    is Color -> value
    is Long -> Color(value.toULong())
    else -> Color.Unspecified
}

/** A text unit given as [TextUnit] or as its packed long (the unit type in bits 32..39, the float in the low bits). */
internal fun textUnitOf(value: Any?): TextUnit = when (value) {
    is TextUnit -> value
    is Long -> when (value and 0xFF_0000_0000L) {
        0x1_0000_0000L -> Float.fromBits(value.toInt()).sp
        0x2_0000_0000L -> Float.fromBits(value.toInt()).em
        else -> TextUnit.Unspecified
    }
    else -> TextUnit.Unspecified
}

/** Whether [bit] of the `$default` [mask] keeps that argument's default. */
internal fun isDefault(mask: Int, bit: Int): Boolean = mask and (1 shl bit) != 0

/** [Icon] with its tint given as a packed colour long, as the design system's `toColorLong` gives it (`app.cart3.WalletHeaderContent`). */
@androidx.compose.runtime.Composable
fun Icon(
    painter: androidx.compose.ui.graphics.painter.Painter,
    contentDescription: String?,
    modifier: androidx.compose.ui.Modifier = androidx.compose.ui.Modifier,
    tint: Long,
) = Icon(painter, contentDescription, modifier, Color(tint.toULong()))
