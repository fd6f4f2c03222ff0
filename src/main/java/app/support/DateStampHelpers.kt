/*
 * Builds the date-stamp screen text and walks bit fields through E2.v_2 calls. DateStampSection
 * parses the state's date stamp and shows it in America/New_York local time, with a fallback when
 * parsing fails. It then picks one of two messages by the state's kind. readVariableLength reads a
 * value that widens in up to three steps, and skipSegmentData uses it to size a loop of entries.
 * skipHeaderFlags passes over two fixed fields and two optional ones, and all three readers act
 * only through calls on the E2.v_2 passed in.
 */
package app.support

import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.strings.AppStrings
import app.config3.ImageData
import If.checkedAdd2
import If.collectState
import If.toLocal
import app.config.model.ImageApiModel
import account.onboarding.AccountTerminatedComponentHost
import app.theme.LocalCustomColors
import app.theme.ammpColorValue
import kotlin.math.max

@Composable
fun DateStampSection(component: AccountTerminatedComponentHost, modifier: Modifier = Modifier) {
    val state by collectState(component.state)

    // A parse failure is logged, not thrown. The log call runs only when the logger's configured
    // severity is at or below Debug, and the result becomes null.
    val instant = try {
        co.s_2.d(datetime.Timestamp.Companion, state.dateStamp)
    } catch (e: Exception) {
        val logger = G4.i_2.d
        val message = "Error parsing date: ${e.message}"
        val tag = G4.d_2.b
        val severity = G4.j_2.Debug
        if ((logger.b as G4.e_2).a.compareTo(severity) <= 0) {
            logger.Z0(severity, tag, message, null)
        }
        null
    }

    // Both parts come from one converted value: the date as MMM dd, yyyy and the time on a 12-hour
    // clock as hh:mm a. A failed parse puts the UNKNOWN_TIME marker in both.
    val pair = if (instant != null) {
        val localDateTime = instant.toLocal(datetime.E_2.b("America/New_York"))
        Pair(formatDateTime(localDateTime, "MMM dd, yyyy"), formatDateTime(localDateTime, "hh:mm a"))
    } else {
        Pair("UNKNOWN_TIME", "UNKNOWN_TIME")
    }

    val (date, time) = pair

    // Fallback text when the date stamp could not be parsed
    val aDate = if (date == "UNKNOWN_TIME") {
        AppStrings.get().notAvailable()
    } else {
        date
    }
    val aTime = if (time == "UNKNOWN_TIME") {
        AppStrings.get().notAvailable()
    } else {
        time
    }
    // Kind ordinals 0 and 1 pick the two message templates. Each gets the formatted event date, or
    // the not-available text when formatDate returns null, plus the combined date and time. Any
    // other ordinal throws.
    val aTimeStamp: String = when (state.kind.ordinal) {
        0 -> {
            val dateStamp = state.eventDate.formatDate() ?: AppStrings.get().notAvailable()
            AppStrings.get().firstKindMessage()(dateStamp, AppStrings.get().dateAndTime()(aDate, aTime))
        }

        1 -> {
            val dateStamp = state.eventDate.formatDate() ?: AppStrings.get().notAvailable()
            AppStrings.get().secondKindMessage()(dateStamp, AppStrings.get().dateAndTime()(aDate, aTime))
        }

        else -> throw NoWhenBranchMatchedException()
    }

    Scaffold(
        topBar = { DateStampTopBar(component) },
        containerColor = ammpColorValue(LocalCustomColors.current.backgroundBase), content = { padding ->
            DateStampBody(component, aTimeStamp, modifier, padding)
        })
}

// Reads a value whose next, wider field is only present when the previous field is all ones.
fun readVariableLength(v: E2.v_2, firstBits: Int, secondBits: Int, thirdBits: Int): Int {
    // Each width must be at most 31, which keeps every shift below 32.
    E2.d_2.b(max(max(firstBits, secondBits), thirdBits) <= 31)

    val maxA = (1 shl firstBits) - 1
    val maxB = (1 shl secondBits) - 1

    // The sum of maxA, maxB and 1 shl thirdBits goes through checkedAdd2, and its result is not
    // kept.
    checkedAdd2(checkedAdd2(maxA, maxB), 1 shl thirdBits)

    // A result of -1 means the value could not be completed; v.b() is compared against each width
    // before that field is read.
    if (v.b() < firstBits) return -1

    var value = v.i(firstBits)
    // A field continues only when it holds its all-ones maximum. With widths 5, 8 and 16, reads of
    // 31, 255 and 1000 give 31 + 255 + 1000 = 1286, while a first read of 12 returns 12 at once.
    if (value == maxA) {
        if (v.b() < secondBits) return -1
        val second = v.i(secondBits)
        value += second

        if (second == maxB) {
            if (v.b() < thirdBits) return -1
            value += v.i(thirdBits)
        }
    }

    return value
}

fun skipHeaderFlags(v: E2.v_2) {
    v.u(3)
    v.u(8)

    // Both flags are read before either optional call, so the 5 and 6 counts come after both of
    // them.
    val profileTierPresentFlag = v.h()
    val levelIdcPresentFlag = v.h()

    if (profileTierPresentFlag) {
        v.u(5)
    }

    if (levelIdcPresentFlag) {
        v.u(6)
    }
}

fun skipSegmentData(v: E2.v_2) {
    val refType = v.i(2)
    // Type 0 takes a fixed 6-count call and has no entry count.
    if (refType == 0) {
        v.u(6)
        return
    }
    // If readVariableLength returns -1, the count becomes 0: type 1 then calls v.u(0) and type 2
    // runs no iterations. Type 3 does nothing further.
    val numFdCodes = readVariableLength(v, 5, 8, 16) + 1
    when (refType) {
        1 -> {
            v.u(numFdCodes * 7)
        }

        2 -> {
            val scaleFactorPresentFlag = v.h()
            // The flag picks the scale and two widths: when set, scale 1 with widths 7 and 8; when
            // clear, scale 5 with widths 5 and 6.
            val scaleFactor = if (scaleFactorPresentFlag) 1 else 5
            val fdtBufferSizeMultBitCount = if (scaleFactorPresentFlag) 7 else 5
            val fdtBufferSizeExpBitCount = if (scaleFactorPresentFlag) 8 else 6
            var idx = 0
            while (idx < numFdCodes) {
                val fdCodeOffsetMultByScaleFactor: Int
                if (v.h()) {
                    v.u(7)
                    fdCodeOffsetMultByScaleFactor = 0
                } else {
                    // Because && short-circuits, the read of fdtBufferSizeMultBitCount happens
                    // only when v.i(2) returns 3.
                    if (v.i(2) == 3 && v.i(fdtBufferSizeMultBitCount) * scaleFactor != 0) {
                        v.t()
                    }
                    // With the flag clear, a read of 36 times scale 5 gives 180. That skips the
                    // extra v.t() here and the double-count check below, and a read of 0 does the
                    // same.
                    fdCodeOffsetMultByScaleFactor = v.i(fdtBufferSizeExpBitCount) * scaleFactor
                    if (fdCodeOffsetMultByScaleFactor != 0 && fdCodeOffsetMultByScaleFactor != 180) {
                        v.t()
                    }
                    v.t()
                }
                // An extra flag may make this entry count for two.
                if (fdCodeOffsetMultByScaleFactor != 0 && fdCodeOffsetMultByScaleFactor != 180 && v.h()) {
                    // A double step can pass numFdCodes, and the loop still ends because it tests
                    // idx < numFdCodes.
                    idx++
                }
                idx++
            }
        }
    }
}
