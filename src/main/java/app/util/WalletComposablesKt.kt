/*
 * Holds small standalone helpers that share no state: two themed Compose elements, a Gson-based
 * parser for a session object, and camera orientation and scale utilities. The composables take
 * their spacing, colours and type styles from AppTheme. The parser turns several low-level
 * failures into JsonParseException. The camera helpers map Surface rotation constants and
 * ScaleType values to plain integers and combine two rotations into one.
 */
package app.util

import android.util.Log
import android.view.Surface
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.support.AppText
import app.theme.AppTheme
import androidx.camera.view.PreviewView.ScaleType
import com.datadog.android.rum.model.LongTaskEvent.LongTaskEventSession
import com.datadog.android.rum.model.LongTaskEvent.LongTaskEventSessionType
import app.theme.toColor
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun SectionTitle(text: String) {
    // The two dividers each take weight 1f, so they split the width left after the title equally
    // and keep the title centred, with medium padding between each line and the text.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = AppTheme.dimens.medium),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically
    ) {
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(end = AppTheme.dimens.medium),
            thickness = 2.dp,
            color = AppTheme.colors.divider.toColor()
        )
        AppText(
            text.uppercase(),
            style = AppTheme.typography.overline
        )
        HorizontalDivider(
            modifier = Modifier
                .weight(1f)
                .padding(start = AppTheme.dimens.medium),
            thickness = 2.dp,
            color = AppTheme.colors.divider.toColor()
        )
    }
}

/**
 * Reads "id" and "type" as required strings and "has_replay" as an optional boolean. All four
 * caught exception types are rethrown as JsonParseException with the original kept as the cause,
 * so callers only need to handle one type.
 */
fun parseSession(jsonObject: JsonObject): LongTaskEventSession {
    return try {
        val id = jsonObject.get("id").asString
        val typeString = jsonObject.get("type").asString
        // first() throws NoSuchElementException when no type matches, and that exception is
        // rethrown as JsonParseException below too.
        val type = LongTaskEventSessionType.values().first { it.jsonValue == typeString }
        // The safe call gives a null hasReplay when the key is absent, rather than failing.
        val hasReplay = jsonObject.get("has_replay")?.asBoolean
        LongTaskEventSession(
            type = type,
            hasReplay = hasReplay,
            id = id
        )
    } catch (ex: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventSession", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventSession", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventSession", ex)
    } catch (ex: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type LongTaskEventSession", ex)
    }
}

fun getRelativeImageRotation(
    destRotationDegrees: Int,
    sourceRotationDegrees: Int,
    isOppositeFacing: Boolean
): Int {
    // Opposite facing, source 90 and dest 270 give (90 - 270 + 360) % 360 = 180; the added 360
    // keeps the result non-negative for inputs in 0..359. Same facing, the same inputs give (90 +
    // 270) % 360 = 0.
    val result = if (isOppositeFacing) {
        (sourceRotationDegrees - destRotationDegrees + 360) % 360
    } else {
        (sourceRotationDegrees + destRotationDegrees) % 360
    }

    // The message string is only built when verbose logging is enabled for this tag.
    if (CameraLog.isLoggable(Log.VERBOSE, "CameraOrientationUtil")) {
        CameraLog.debug(
            "CameraOrientationUtil",
            "getRelativeImageRotation: destRotationDegrees=$destRotationDegrees, " +
                    "sourceRotationDegrees=$sourceRotationDegrees, isOppositeFacing=$isOppositeFacing, " +
                    "result=$result"
        )
    }
    return result
}

/**
 * Converts [ScaleType] to its code from 1 to 4; null and unlisted values give 1.
 */
fun ScaleType?.toScaleType(): Int {
    // FIT_START and the fallback both give 1, so code 1 cannot tell a null or unlisted value apart
    // from FIT_START.
    return when (this) {
        ScaleType.FIT_START -> 1
        ScaleType.FIT_CENTER -> 2
        ScaleType.FIT_END -> 3
        ScaleType.FILL_CENTER -> 4
        else -> 1
    }
}

/**
 * Converts the input [surfaceRotation] that uses values defined in [Surface] to degrees.
 */
fun getSurfaceRotationDegrees(surfaceRotation: Int): Int {
    // For example, Surface.ROTATION_90 gives 90. Any other int throws, so callers must pass one of
    // the four Surface constants.
    return when (surfaceRotation) {
        Surface.ROTATION_0 -> 0
        Surface.ROTATION_90 -> 90
        Surface.ROTATION_180 -> 180
        Surface.ROTATION_270 -> 270
        else -> throw IllegalArgumentException("Unsupported surface rotation: $surfaceRotation")
    }
}

// The wallet's number badge (back from the listed WalletScreens: the spacing token badge and colour role onBadge written).
@Composable
fun NumberLabel(value: Int) {
    // The colour is read during composition, and the draw lambda below captures it.
    val background = AppTheme.colors.badgeBackground.toColor()
    Box(
        modifier = Modifier.size(AppTheme.dimens.badge),
        contentAlignment = Alignment.Center
    ) {
        // The circle and the text share the badge size, and the Box's centre alignment places the
        // number over the middle of the circle.
        Canvas(modifier = Modifier.size(AppTheme.dimens.badge)) {
            drawCircle(color = background)
        }
        Text(
            text = value.toString(),
            color = AppTheme.colors.onBadge.toColor(),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold
        )
    }
}
