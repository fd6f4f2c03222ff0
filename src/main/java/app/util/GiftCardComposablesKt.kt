/*
 * Draws a gift card balance panel in Compose and wraps java.io.File calls so their failures are
 * logged instead of thrown. BalanceDials turns three incoming values into angles, animates each
 * through its own Animatable and hands them to BalanceDials2. BalanceDials2 stacks a fixed-ratio
 * box over a row of figures: the box holds an arc, two rotating hands and an optional text
 * overlay. The hands read their angle through lambdas inside Canvas, so animation frames redraw
 * them without recomposing, while the arc's sweep is read during composition. Each file helper
 * returns a fallback value after logging a SecurityException or any other Exception to the
 * maintainer and telemetry targets.
 */
package app.util

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.rotate
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.logging.InternalLogger
import app.logging.LogTarget
import app.support.AppText
import app.theme.AppTheme
import app.strings.appStrings
import theme.LocalAppTypography
import app.theme.resolveColor
import app.theme.resolveTextStyle
import com.dorsazo.bbw.ui.nativeCommerce.components.CommerceButton
import com.dorsazo.bbw.ui.nativeCommerce.components.ButtonSize
import kotlinx.coroutines.launch
import java.io.File
import java.nio.charset.Charset
import kotlin.math.abs

/**
 * Shows three values on dials. Each dial is turned by the part of its value
 * past the last whole thousand, mapped onto a full circle.
 */
@Composable
fun BalanceDials(
    dial1Delta: Float,
    dial2Delta: Float,
    dial3Delta: Float,
    giftCardBalances: Int,
    gitCardAmount: Int,
    giftCardTipAmount: Int
) {
    // The turn counts are remembered without keys, so they keep the value from the first
    // composition. Integer division truncates toward zero, so 2500 gives 2 and -2500 gives -2.
    val dial1Turns = remember { mutableIntStateOf(dial1Delta.toInt() / 1000) }
    val dial2Turns = remember { mutableIntStateOf(dial2Delta.toInt() / 1000) }
    val dial3Turns = remember { mutableIntStateOf(dial3Delta.toInt() / 1000) }
    // The angle is recomputed on every composition against the remembered turns. For example, with
    // turns 2, a delta of 2500 gives |500| / 1000 * 360 = 180 degrees. A later delta of 3700 gives
    // 1700 / 1000 * 360 = 612 degrees, because turns stays 2.
    val dial1Angle = abs(dial1Delta - dial1Turns.intValue * 1000) / 1000f * 360.0f
    val dial1Animatable = remember { Animatable(dial1Angle) }
    val dial2Angle = abs(dial2Delta - dial2Turns.intValue * 1000) / 1000f * 360.0f
    val dial2Animatable = remember { Animatable(dial2Angle) }
    val dial3Angle = abs(dial3Delta - dial3Turns.intValue * 1000) / 1000f * 360.0f
    val dial3Animatable = remember { Animatable(dial3Angle) }
    val scope = rememberCoroutineScope()
    // Each animation is started in the remembered scope, not the effect's own coroutine, so
    // restarting the effect on a new key does not cancel it. A newer animateTo on the same
    // Animatable takes over from the running one.
    LaunchedEffect(dial1Turns.intValue, dial1Delta) {
        scope.launch { dial1Animatable.animateTo(dial1Angle) }
    }
    LaunchedEffect(dial3Turns.intValue, dial3Delta) {
        scope.launch { dial3Animatable.animateTo(dial3Angle) }
    }
    LaunchedEffect(dial2Turns.intValue, dial2Delta) {
        scope.launch { dial2Animatable.animateTo(dial2Angle) }
    }
    // The arguments are positional, so BalanceDials2's second parameter receives dial3Animatable
    // and its third receives dial2Animatable.
    BalanceDials2(
        dial1Animatable,
        dial3Animatable,
        dial2Animatable,
        giftCardBalances,
        gitCardAmount,
        giftCardTipAmount
    )
}

/**
 * Lays out the dial box and the figures row. The arc sweep comes from the second Animatable
 * parameter, the short hand from the third and the longer hand from the first. ProgressDials
 * receives gitCardAmount as its balance and giftCardTipAmount as its amount.
 */
@Composable
fun BalanceDials2(
    dial1Animatable: Animatable<Float, AnimationVector1D>,
    dial2Animatable: Animatable<Float, AnimationVector1D>,
    dial3Animatable: Animatable<Float, AnimationVector1D>,
    giftCardBalances: Int,
    gitCardAmount: Int,
    giftCardTipAmount: Int
) {
    Column {
        // The box keeps width divided by height at the fixed ratio, so its height follows the
        // padded width. The three canvases are drawn in order, so later hands paint over the arc.
        Box(
            modifier = Modifier
                .padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.medium,
                    end = AppTheme.spacing.large
                )
                .fillMaxWidth()
                .aspectRatio(1.9032258f)
                .background(resolveColor(AppTheme.colors.surfaceSecondary), RectangleShape)
        ) {
            // This value is read in composition, so every animation frame recomposes this call,
            // unlike the two hands that follow.
            ProgressDials(dial2Animatable.value, gitCardAmount, giftCardTipAmount)
            DialMarker({ dial3Animatable.value })
            TapTarget({ dial1Animatable.value })
        }
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(resolveColor(AppTheme.colors.surfaceSecondary), RectangleShape)
                .padding(
                    start = AppTheme.spacing.large,
                    top = AppTheme.spacing.extraSmall,
                    end = AppTheme.spacing.large
                ),
            horizontalArrangement = Arrangement.SpaceEvenly,
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = "0",
                style = resolveTextStyle(AppTheme.typography.numeric).copy(
                    color = resolveColor(AppTheme.colors.textPrimary),
                    fontSize = 14.sp,
                    fontWeight = FontWeight(700),
                    textAlign = TextAlign.Center
                )
            )
            // This figure is giftCardBalances from BalanceDials, not the values shown in the
            // overlay.
            Text(
                text = giftCardBalances.toString(),
                style = resolveTextStyle(AppTheme.typography.numeric).copy(
                    color = resolveColor(AppTheme.colors.textPrimary),
                    fontSize = 16.sp,
                    textAlign = TextAlign.End
                )
            )
        }
    }
}

/** Draws a hand rotated by the angle that [angle] returns, filling the enclosing box. */
@Composable
fun BoxScope.DialMarker(angle: () -> Float) {
    // Passing the angle as a lambda defers the read to the draw phase.
    Canvas(modifier = Modifier.fillMaxSize().align(Alignment.Center)) {
        // Rotation pivots on the canvas centre, and at 0 degrees the hand points straight up. The
        // hand runs from the centre to 15% of the height, a length of 35% of the height.
        rotate(angle()) {
            drawLine(
                color = Color.White,
                start = center,
                end = Offset(center.x, size.height * 0.15f),
                strokeWidth = 2.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

/**
 * Ensures the button area is at least 85dp tall and forwards clicks through a new lambda.
 */
@Composable
fun SubmitButton(text: String, enabled: Boolean, onClick: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().heightIn(min = 85.dp)) {
        CommerceButton(
            buttonType = ButtonSize.FullWidthDefault,
            title = text,
            enabled = enabled,
            onClick = { onClick() }
        )
    }
}

/**
 * The title sits on the bottom of a row that is at least 91dp tall.
 */
@Composable
fun TitleRow() {
    Row(
        modifier = Modifier.heightIn(min = 91.dp).fillMaxWidth(),
        verticalAlignment = Alignment.Bottom
    ) {
        AppText(text = appStrings().giftCardTitle(), style = LocalAppTypography.current.title)
    }
}

/**
 * Works like DialMarker but draws a thicker 3dp hand ending at 30% of the height, so it is
 * shorter, at 20% of the height.
 */
@Composable
fun BoxScope.TapTarget(angle: () -> Float) {
    Canvas(modifier = Modifier.fillMaxSize().align(Alignment.Center)) {
        rotate(angle()) {
            drawLine(
                color = Color.White,
                start = center,
                end = Offset(center.x, size.height * 0.3f),
                strokeWidth = 3.dp.toPx(),
                cap = StrokeCap.Round
            )
        }
    }
}

/**
 * Draws an arc whose sweep is targetProgress degrees. It starts at arcOffset - 90, which is the
 * top of the canvas, since arcOffset stays 0 here.
 */
@Composable
fun BoxScope.ProgressDials(
    targetProgress: Float,
    giftCardBalances: Int,
    gitCardAmount: Int
) {
    // rememberSaveable keeps the overlay flag across recreation, such as configuration changes.
    val showOverlay = rememberSaveable { mutableStateOf(false) }
    val arcOffset = rememberSaveable { mutableStateOf(0f) }
    Canvas(modifier = Modifier.fillMaxSize().align(Alignment.Center)) {
        drawArc(
            color = Color.White,
            startAngle = arcOffset.value - 90f,
            sweepAngle = targetProgress,
            useCenter = false,
            style = Stroke(width = 2.dp.toPx())
        )
    }
    DialOverlay(showOverlay.value, giftCardBalances, gitCardAmount)
    // The flag is set after composition, so the overlay first appears one frame later. It switches
    // off again when giftCardBalances drops to 0 or below.
    LaunchedEffect(giftCardBalances) {
        showOverlay.value = giftCardBalances > 0
    }
}

/**
 * Returns false, never throws, when the check fails, just as it would for an unreadable file.
 */
fun File.canReadSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.canRead() }

fun File.deleteSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.delete() }

fun File.existsSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.exists() }

/**
 * Returns 0L on failure, which matches what File.length gives for a missing file, so callers
 * cannot tell the two apart.
 */
fun File.lengthSafe(internalLogger: InternalLogger): Long =
    safeCall(0L, internalLogger) { it.length() }

/**
 * Repeats safeCall's handling inline because of the nullable result. listFiles already returns
 * null for a non-directory, so null can mean either no listing or a logged failure.
 */
fun File.listFilesSafe(internalLogger: InternalLogger): Array<File>? {
    return try {
        listFiles()
    } catch (e: SecurityException) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Security exception while accessing file: $path" },
            e
        )
        null
    } catch (e: Exception) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Unexpected error while accessing file: $path" },
            e
        )
        null
    }
}

fun File.mkdirsSafe(internalLogger: InternalLogger): Boolean =
    safeCall(false, internalLogger) { it.mkdirs() }

/** Reads the file only when it exists and is readable; returns null otherwise or on failure. */
fun File.readTextSafe(charset: Charset, internalLogger: InternalLogger): String? =
    if (existsSafe(internalLogger) && canReadSafe(internalLogger)) {
        // The file can still vanish or become unreadable after the checks; safeCall then turns the
        // exception into null. Reading a directory fails the same way.
        safeCall(null, internalLogger) { it.readText(charset) }
    } else {
        null
    }

/** Runs [block] on this file, logging any exception and returning [default] instead. */
fun <T> File.safeCall(default: T, internalLogger: InternalLogger, block: (File) -> T): T {
    // SecurityException is caught first only to get its own log message. Throwables that are not
    // Exceptions, such as Errors, are not caught and propagate.
    return try {
        block(this)
    } catch (e: SecurityException) {
        // The message is a lambda, so the path string is built only if the logger uses it.
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Security exception while accessing file: $path" },
            e
        )
        default
    } catch (e: Exception) {
        internalLogger.log(
            5,
            listOf(LogTarget.MAINTAINER, LogTarget.TELEMETRY),
            { "Unexpected error while accessing file: $path" },
            e
        )
        default
    }
}

/** Over the dials while [show]: the card's balance against its amount, centred. */
@Composable
fun BoxScope.DialOverlay(show: Boolean, giftCardBalances: Int, gitCardAmount: Int) {
    // When show is false nothing is emitted, so the dials underneath stay fully visible.
    if (show) {
        Text(text = "$giftCardBalances / $gitCardAmount", modifier = Modifier.align(Alignment.Center), color = Color.White)
    }
}
