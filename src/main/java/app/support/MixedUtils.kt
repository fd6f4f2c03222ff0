package app.support

import account.onboarding.OnboardingRootComponent
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.media3.common.C
import androidx.media3.common.util.ParsableByteArray
import api.model.ApiError
import app.basket.model.CategoryOverLimitResponse as CategoryOverLimit
import app.basket.model.OverLimitError
import app.component.base.JsonSettings
import app.theme.DesignSystem
import kotlinx.serialization.decodeFromString

@Composable
fun ErrorMessage(
    component: OnboardingRootComponent,
    modifier: Modifier = Modifier,
) {
    Scaffold(
        topBar = {
        },
        containerColor = DesignSystem.ammpColorValue(DesignSystem.backgroundBase),
        content = { ui.gesture.ScreenContent(modifier) },
    )
}

/**
 * Reads the Program Clock Reference from the transport stream packet that starts at [position] in
 * [data], provided the packet belongs to [pid] and its adaptation field carries a PCR. Otherwise
 * returns [C.TIME_UNSET].
 */
fun readPcr(data: ParsableByteArray, position: Int, pid: Int): Long {
    data.position = position
    // The 4-byte header plus at least the adaptation field length byte must be present.
    if (data.bytesLeft() < 5) {
        return C.TIME_UNSET;
    }
    val header = data.readInt()
    // Bit 0x800000 of the 4-byte header is the transport error indicator.
    if (header and 0x800000 != 0) {
        // transport error indicator is set
        return C.TIME_UNSET;
    }

    // The packet must belong to the requested PID.
    if (
        (header shr 8) and 0x1fff != pid
    ) {
        return C.TIME_UNSET;
    }

    // An adaptation field must be present, long enough, and flagged as carrying a PCR.
    val buffer = (header and 0x20) != 0 && data.readUnsignedByte().let { it >= 7 && data.bytesLeft() >= 7 && (data.readUnsignedByte() and 0x10 == 0x10) }
    if (!buffer) {
        return C.TIME_UNSET;
    }
    // Read 33 bits of PCR_base.

    val buffy = ByteArray(6)
    data.readBytes(buffy, 0, 6)

    // PCR_base is 33 bits: bytes 0..3 give 32 bits and the top bit of byte 4 gives the last; the
    // remaining PCR_extension bits are not read, so the result is in 90 kHz ticks.
    return ((buffy[0].toLong() and 0xffL) shl 25) or
            ((buffy[1].toLong() and 0xffL) shl 17) or
            ((buffy[2].toLong() and 0xffL) shl 9) or
            ((buffy[3].toLong() and 0xffL) shl 1) or
            ((buffy[4].toLong() and 0xffL) shr 7);
}


