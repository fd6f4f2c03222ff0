/*
 * Gathers argument and state checks, a conversion of ML Kit input frames into one YUV byte buffer,
 * JSON parsing into ActionEventSession, and a Compose view that counts point figures up from zero.
 * toYuvBuffer picks a path by frame format: bitmaps go through toYuvDirect, and YUV_420_888 frames
 * are copied either in bulk or plane by plane through copyPlanePixels. The bitmap and YUV_420_888
 * paths both produce a full luma plane followed by chroma bytes interleaved V then U. The
 * functions share no state; the composable keeps its own saved flag between compositions.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.ImageFormat
import android.media.Image
import androidx.compose.animation.core.animateIntAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.strings.AppStrings
import app.theme.toColor
import app.theme.toTextStyle
import app.theme.DesignSystem
import com.google.android.gms.common.internal.Preconditions
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.mlkit.common.MlKitException
import com.google.mlkit.vision.common.InputImage
import java.nio.ByteBuffer
import kotlin.math.ceil
import kotlin.math.min

// vi: set shiftwidth=4 tabstop=4 expandtab:
object AppUtils {
    /**
     * Both bounds are inclusive: with min 1 and max 10, a value of 0 fails as "too low", 11 as
     * "too high", and 1 and 10 pass.
     */
    fun checkInRange(description: String, value: Int, min: Int, max: Int) {
        if (value < min) {
            throw IllegalArgumentException("$description is out of range of [$min, $max] (too low)")
        } else if (value > max) {
            throw IllegalArgumentException("$description is out of range of [$min, $max] (too high)")
        }
    }

    fun checkNonNegative(value: Int) {
        if (value < 0) {
            throw IllegalArgumentException()
        }
    }

    fun checkArgument(value: Boolean) {
        if (value.not()) {
            throw IllegalArgumentException()
        }
    }

    fun checkArgumentWithMessage(message: String, value: Boolean) {
        if (value.not()) {
            throw IllegalArgumentException(message)
        }
    }

    fun checkState(message: String, value: Boolean) {
        if (value.not()) {
            throw IllegalStateException(message)
        }
    }

    fun checkNotNull(value: Any?, message: String) {
        if (value == null) {
            throw NullPointerException(message)
        }
    }

    // Copies one plane into the output, writing every `skip`-th byte starting at `index`
    fun copyPlanePixels(plane: Image.Plane, width: Int, height: Int, result: ByteArray, index: Int, skip: Int) {
        // Reads use absolute indexes, so the rewind only resets the position; the plane's contents
        // are not consumed.
        val buffer = plane.buffer
        buffer.rewind()
        val planeLength = buffer.limit()
        val rowStride = plane.rowStride
        // Rounds up because the last row of a plane buffer may stop before a full rowStride; for
        // example, a limit of 153599 with rowStride 640 still counts 240 rows.
        val rowCount = (planeLength + rowStride - 1) / rowStride
        if (rowCount == 0) {
            return
        }
        // The ratio of frame height to plane rows gives the vertical subsampling, and the same
        // factor shrinks the width. For a 640x480 frame, a luma plane with 480 rows copies 640
        // columns per row, and a chroma plane with 240 rows copies 320.
        val colCount = width / (height / rowCount)
        var bufferIndex = 0
        var position = index
        for (row in 0..<rowCount) {
            var currentBufferIndex = bufferIndex
            for (col in 0..<colCount) {
                // Within a row the source steps by pixelStride, so interleaved chroma is picked
                // out one sample at a time, while the destination steps by skip.
                result[position] = buffer.get(currentBufferIndex)
                position += skip
                currentBufferIndex += plane.pixelStride
            }
            // Each row starts a full rowStride later, which skips any padding after the copied
            // columns.
            bufferIndex += rowStride
        }
    }

    fun toYuvBuffer(frame: InputImage): ByteBuffer {
        return when (frame.format) {
            -1 -> toYuvDirect(Preconditions.checkNotNull(frame.bitmapInternal))
            ImageFormat.NV21 -> {
                Preconditions.checkNotNull<ByteBuffer?>(null)
                throw NullPointerException()
            }
            ImageFormat.YUV_420_888 -> {
                val planes = Preconditions.checkNotNull(frame.planes)
                val width = frame.width
                val height = frame.height
                // Luma takes width*height bytes, and each chroma plane a quarter of that; for
                // 640x480 that is 307200 + 76800 + 76800 bytes.
                val widthXheight = width * height
                val qwidthXheight = widthXheight / 4
                val yuvBytes = ByteArray(widthXheight + qwidthXheight + qwidthXheight)
                val plane1 = planes[1].buffer
                val plane2 = planes[2].buffer

                val plane2position = plane2.position()
                val plane1limit = plane1.limit()

                // Moving V forward one byte and cutting the last byte off U lines the two buffers
                // up. compareTo returns 0 only when the remaining bytes are equal.
                plane2.position(plane2position + 1)
                plane1.limit(plane1limit - 1)
                // The V plane shifted by one byte matches the U plane when both share one interleaved VU buffer
                val chromaLength = (widthXheight + widthXheight) / 4
                // For 640x480, chromaLength is 153600, so the check passes when V holds 153599
                // bytes and its tail equals U.
                val overlap = plane2.remaining() == chromaLength - 2 && plane2.compareTo(plane1) == 0
                plane2.position(plane2position)
                plane1.limit(plane1limit)
                if (overlap) {
                    // In the shared-buffer case, the first V byte followed by the whole U buffer
                    // already forms the interleaved VU sequence, so two bulk reads fill the chroma
                    // area.
                    planes[0].buffer.get(yuvBytes, 0, widthXheight)
                    val uBuffer = planes[1].buffer
                    planes[2].buffer.get(yuvBytes, widthXheight, 1)
                    uBuffer.get(yuvBytes, widthXheight + 1, chromaLength - 1)
                } else {
                    // Otherwise V goes to even offsets starting at widthXheight and U to odd
                    // offsets starting one later, which gives the same VU order as the bulk path.
                    copyPlanePixels(planes[0], width, height, yuvBytes, 0, 1)
                    copyPlanePixels(planes[1], width, height, yuvBytes, widthXheight + 1, 2)
                    copyPlanePixels(planes[2], width, height, yuvBytes, widthXheight, 2)
                }
                ByteBuffer.wrap(yuvBytes)
            }
            ImageFormat.YV12 -> {
                Preconditions.checkNotNull<ByteBuffer?>(null)
                throw NullPointerException()
            }
            else -> throw MlKitException("Unsupported image format", 13)
        }
    }

    private fun toYuvDirect(bitmap: Bitmap): ByteBuffer {
        // The copy to ARGB_8888 gives a software bitmap for getPixels to read; other
        // configurations are read as they are.
        val fixedBitmap = if (bitmap.config == Bitmap.Config.HARDWARE) {
            bitmap.copy(Bitmap.Config.ARGB_8888, bitmap.isMutable)
        } else {
            bitmap
        }

        // ARGB pixels
        val w = fixedBitmap.width
        val h = fixedBitmap.height
        val rgba = IntArray(w * h)
        // Chroma holds one sample pair for each 2x2 block, rounding partial blocks up. For a 5x3
        // bitmap: 15 luma bytes plus 2*3 + 2*3 chroma bytes, 27 in total.
        val yuv = ByteBuffer.allocateDirect(w * h + ceil(h / 2.0).toInt() * ceil(w / 2.0).toInt() + ceil(h / 2.0).toInt() * ceil(w / 2.0).toInt())
        fixedBitmap.getPixels(rgba, 0, w, 0, 0, w, h)
        var p = 0
        var c = 0
        // Chroma samples follow the luma plane, interleaved V then U
        var uv = w * h
        // Writes use absolute indexes, so the returned buffer keeps position 0 and every byte up
        // to capacity is readable.
        for (j in 0..<h) {
            for (i in 0..<w) {
                val color = rgba[c++]
                val b = color and 255
                val r = (color shr 16) and 255
                val g = (color shr 8) and 255

                // Integer luma and chroma weights with rounding. White (255,255,255) gives y = 235
                // and u = v = 128; black gives y = 16.
                val y = ((66 * r + 129 * g + 25 * b + 128) shr 8) + 16
                val u = ((-38 * r - 74 * g + 112 * b + 128) shr 8) + 128
                val v = ((112 * r - 94 * g - 18 * b + 128) shr 8) + 128

                // min caps values at 255, and toByte keeps the low eight bits, so values above 127
                // become negative bytes with the same bit pattern.
                yuv.put(p++, min(255, y).toByte())
                // Only the pixel at even row and even column of each 2x2 block adds chroma, so a
                // 5x3 bitmap writes samples at rows 0 and 2 and columns 0, 2 and 4.
                if (j % 2 == 0 && i % 2 == 0) {
                    yuv.put(uv, min(255, v).toByte())
                    yuv.put(uv + 1, min(255, u).toByte())
                    uv += 2
                }
            }
        }
        return yuv
    }

    fun parseActionEventSession(jsonObject: JsonObject): ActionEventSession {
        try {
            val id = jsonObject.get("id").asString
            val type = jsonObject.get("type").asString

            // first throws NoSuchElementException for an unknown type, which the catches below
            // wrap.
            val model = CameraModel.values().first { it.id == type }

            // A missing "has_replay" member gives a null hasReplay, and the session is still
            // built.
            val hasReplay = jsonObject.get("has_replay")?.asBoolean
	        return ActionEventSession(model, hasReplay, id)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type ActionEventSession", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type ActionEventSession", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type ActionEventSession", e)
        } catch (e: NoSuchElementException) {
            throw JsonParseException("Unable to parse json into type ActionEventSession", e)
        }
    }

    @Composable
    fun showPointsBalance(show: Boolean, pointsBalance: Int, pointsTillNextReward: Int) {
        // The flag starts false, so the first composition targets 0. The effect then sets it true
        // and the targets jump to the real values, which the animations run up to over one second.
        val animationStarted = rememberSaveable { mutableStateOf(false) }
        // Keying on the input gives a new derived state when the value changes, so the animation
        // target follows new figures.
        val displayProgress = remember(pointsTillNextReward) { derivedStateOf { if (animationStarted.value) pointsTillNextReward else 0 } }
        val displayProgressPoints = remember(pointsBalance) { derivedStateOf { if (animationStarted.value) pointsBalance else 0 } }

	    LaunchedEffect(pointsBalance) {
            animationStarted.value = true
	    }
        // After recreation the saved flag is already true, so the first target is the real value
        // and the figure shows without counting up.
        val remaining = animateIntAsState(displayProgress.value, tween(durationMillis = 1000), label = "Points till next reward animation")
        val animatedPoints = animateIntAsState(displayProgressPoints.value, tween(durationMillis = 1000), label = "Points balance animation")

        // When show is false, the animations are still set up, but nothing is drawn.
        if (show) {
            Column(
                Modifier.Companion
                    .fillMaxWidth(),
                verticalArrangement = Arrangement.spacedBy(0.dp, Alignment.Companion.CenterVertically),
                horizontalAlignment = Alignment.Companion.CenterHorizontally
            ) {
                Spacer(Modifier.Companion.height(DesignSystem.spacing.large))
                Text(
                    remaining.value.toString(),
                    style = toTextStyle(DesignSystem.typography.amount).copy(
                        color = toColor(DesignSystem.colors.primary),
                        fontSize = 40.sp,
                        fontWeight = FontWeight(900),
                        textAlign = TextAlign.Center
                    )
                )
                // The unit label follows the animated number, so it switches between the singular
                // and plural forms while the count passes 1.
                Text(
                    when (remaining.value) {
                        1 -> AppStrings.text.pointsSingular()
                        else -> AppStrings.text.pointsPlural()
                    }.uppercase(),
                    style = toTextStyle(DesignSystem.typography.unitAfter).copy(
                        color = toColor(DesignSystem.colors.primary),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(900),
                        textAlign = TextAlign.Center
                    )
                )
                // The balance is formatted from its own animated value, in smaller text below the
                // large count of points until the next reward.
                Text(
                    "${AppStrings.text.formatPointsBalance(animatedPoints.value)}",
                    style = toTextStyle(DesignSystem.typography.amount).copy(
                        color = toColor(DesignSystem.colors.pointsBalance),
                        fontSize = 14.sp,
                        fontWeight = FontWeight(900),
                        textAlign = TextAlign.Center
                    ),
                )
            }
        }
    }
}
