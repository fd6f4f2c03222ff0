/*
 * Holds independent helpers that share no state. Two walk the view tree: one finds or attaches a
 * LocalView child, the other finds the nearest ViewGroup. One decodes image bytes into a bitmap
 * that is optionally downsampled, then rotated to match the image's orientation tag. Two parse
 * JSON: one into a Features value, returning null on any failure, and one into a Script, throwing
 * JsonParseException on failure.
 */
package app.util

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.view.View
import android.view.ViewGroup
import com.datadog.android.rum.model.LongTaskEvent.InvokerType
import com.datadog.android.rum.model.LongTaskEvent.Script
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.urbanairship.UALog
import exif.ExifInterface
import java.io.ByteArrayInputStream
import java.io.IOException
import java.util.Locale
import com.urbanairship.json.JsonValue
import kotlin.math.max
import media.DecodeException
import privacy.Features
import views.LocalView

/**
 * Looks only at direct children and returns the first LocalView found. If there is none, a new one
 * is built with this group's context and appended as the last child, so later calls find and reuse
 * it.
 */
fun ViewGroup.findOrAddLocalView(): LocalView {
    // Search only direct children.
    for (index in 0 until childCount) {
        val child = getChildAt(index)
        if (child is LocalView) {
            return child
        }
    }

    // Create and add if not found
    return LocalView(context).also { addView(it) }
}

/**
 * Returns the receiver itself when it is a ViewGroup; otherwise it climbs parents until it reaches
 * one.
 */
fun View.findViewGroupParent(): ViewGroup {
    var view: View = this
    while (true) {
        if (view is ViewGroup) {
            return view
        }
        val parent = view.parent
        // A parent that is not a View, including a null parent for a detached view, ends the climb
        // with an exception.
        if (parent is View) {
            view = parent
            continue
        }
        throw IllegalArgumentException("Couldn't find a valid parent for $view. Are you " +
                "overriding LocalView and providing a View that is not attached " +
                "to the view hierarchy?")
    }
}

/**
 * Decodes the first len bytes of data. A maxArea of -1 skips downsampling; any other value caps
 * the larger pixel side. Throws DecodeException when decoding yields no bitmap.
 */
@Throws(IOException::class)
fun decodeOrientedBitmap(data: ByteArray, len: Int, maxArea: Int): Bitmap {

    val options: BitmapFactory.Options?
    if (maxArea != -1) {
        options = BitmapFactory.Options()
        //Decode bounds to avoid allocations.
        options.inJustDecodeBounds = true
        //Decode the image for its bounds.
        BitmapFactory.decodeByteArray(data, 0, len, options)
        //Scaling happens in powers of two.
        var maxDim: Int = max(options.outWidth, options.outHeight)

        //Halve the image until its larger side fits within maxArea
        options.inJustDecodeBounds = false
        options.inSampleSize = 1
        // Example: a 3000x2000 image with maxArea 1000 goes from 3000 to 1500 to 750, ending with
        // inSampleSize 4. An image already within the cap keeps inSampleSize 1.
        while (maxDim > maxArea) {
            options.inSampleSize *= 2
            maxDim /= 2
        }
    } else {
        // Null options make the second decode run at full size.
        options = null
    }

    //Decode downsampled bitmap.
    var decodeStream: Bitmap? = BitmapFactory.decodeByteArray(data, 0, len, options)

    //Reset inSampleSize
    options?.inSampleSize = 1

    //Check for decode failure.
    if (decodeStream == null) {
        throw DecodeException.create(IllegalStateException(), "Could not decode image data")
    }

    //Extract the image orientation value.
    val targetRotation: Int
    // The orientation is read from the whole array, not only the first len bytes.
    val exif: ExifInterface = ByteArrayInputStream(data).use { inStream -> ExifInterface(inStream) }
    // The value returned for the "Orientation" tag, with 1 as the other argument, picks the
    // rotation: 6 or 7 gives 90 degrees, 3 or 4 gives 180, and 5 or 8 gives 270. Any other value,
    // including 1, leaves the bitmap as decoded.
    when (exif.c(
        1,
        "Orientation"
    )) {
        6, 7 -> targetRotation = 90
        3, 4 -> targetRotation = 180
        5, 8 -> targetRotation = 270
        else -> targetRotation = 0
    }

    //Rotate the image if it needs transformation.
    if (targetRotation != 0) {
        // createBitmap applies this matrix and returns a rotated copy, so width and height swap
        // for 90 and 270. The copy then replaces the decoded bitmap as the result.
        val matrix = Matrix().apply {
            postRotate(targetRotation.toFloat())
        }
        //Generate a transformed bitmap.
        decodeStream = Bitmap.createBitmap(
            decodeStream,
            0,
            0,
            decodeStream.width,
            decodeStream.height,
            matrix,
            false
        )
    }
    return decodeStream
}

/**
 * Lowercases each name with Locale.ROOT and looks it up in Features.byName. It then combines the
 * matches and passes the result to Features.factory.create. Any exception along the way, including
 * one for an unknown name, is logged and returns null instead of propagating.
 */
fun parseFeatures(value: JsonValue): Features? {
    return try {
        val stringList: List<String> = value.u().map { it.w() }
        val featureList: List<Features> = stringList.map { featureString: String ->
            Features.byName[featureString.lowercase(Locale.ROOT)]
                ?: throw IllegalArgumentException("Invalid feature $featureString")
        }

        Features.factory.create(Features.combine(featureList))
    } catch (e: Exception) {
        UALog.e(e) { "Failed to parse features" }
        null
    }
}

/**
 * Every key is optional, and a missing key leaves its field null. An invoker_type string that
 * matches no InvokerType jsonValue makes first throw NoSuchElementException. That error, and the
 * listed Gson conversion errors, are rethrown as JsonParseException with the cause attached.
 */
fun parsePerformanceEntry(t: JsonObject): Script {
    return try {
    Script(
            duration = t.get("duration")?.asLong,
            pauseDuration = t.get("pause_duration")?.asLong,
            forcedStyleAndLayoutDuration = t.get("forced_style_and_layout_duration")
                ?.asLong,
            startTime = t.get("start_time")?.asNumber,
            executionStart = t.get("execution_start")?.asNumber,
            sourceUrl = t.get("source_url")?.asString,
            sourceFunctionName = t.get("source_function_name")
                ?.asString,
            sourceCharPosition = t.get("source_char_position")
                ?.asLong,
            invoker = t.get("invoker")?.asString,
            invokerType = t.get("invoker_type")?.asString?.let { s -> InvokerType.values()
                .first { e -> e.jsonValue == s } },
            windowAttribution = t.get("window_attribution")?.asString
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Script", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Script", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Script", e)
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type Script", e)
    }
}
