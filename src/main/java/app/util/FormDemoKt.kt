package app.util

import android.graphics.Color
import androidx.appcompat.widget.SwitchCompat
import com.dorsazo.bbw.R
import kh.t_2
import com.google.gson.JsonParseException
import ne.DatadogEnumNames
import ne.Plan
import x.n_2
import java.util.LinkedHashSet

/**
 * An empty string is treated like null and falls back to the resource colour. A non-empty string
 * must be one that Color.parseColor accepts, or it throws IllegalArgumentException.
 */
fun SwitchCompat.setSwitchTint(thumbColor: String?, bgColor: String?) {
    if (bgColor != null && bgColor.isNotEmpty()) {
        // bgColor tints the track drawable and thumbColor tints the thumb drawable.
        trackDrawable.setTint(Color.parseColor(bgColor))
    } else {
        trackDrawable.setTint(context.getColor(R.color.uds_color_gray50_light_grey_lines))
    }
    if (thumbColor != null && thumbColor.isNotEmpty()) {
        thumbDrawable.setTint(Color.parseColor(thumbColor))
    } else {
        thumbDrawable.setTint(context.getColor(R.color.uds_color_gray80_light_grey_icons))
    }
}

/**
 * Merges two collections while keeping insertion order and dropping duplicates. An empty argument
 * returns the receiver unchanged, and a null receiver returns the argument itself, not a copy.
 */
fun Collection<Any?>?.mergeCollections(
    collection: Collection<Any?>
): Collection<Any?>? {
    // An empty argument adds nothing, so the receiver is returned as is, null included.
    if (collection.isEmpty()) return this
    // `this` can also be a Set.
    val result = this ?: return collection
    return when (result) {
        is LinkedHashSet<Any?> -> {
            result.addAll(collection)
            return result
        }

        else -> {
            // Any other receiver is copied into a new LinkedHashSet, so the receiver is left
            // untouched. Duplicates are dropped: merging [a, b, a] with [b, c] gives [a, b, c].
            LinkedHashSet(result).apply {
                addAll(collection)
            }
        }
    }
}

/**
 * Any IllegalStateException, NullPointerException, NumberFormatException or NoSuchElementException
 * raised while reading the fields is rethrown as JsonParseException with the same message. Other exceptions pass
 * through unchanged.
 */
fun t_2.toDdSession(): ne.DdSession {
    try {
        // first throws NoSuchElementException when no entry matches, rethrown below as JsonParseException. A
        // missing key leaves plan null.
        val plan = o("plan")?.j()?.let { planValue ->
            Plan.values().first { it.jsonValue.toString() == planValue }
        }
        // 0 when no session precondition is given
        val sessionPrecondition = o("session_precondition")?.j()?.let { preconditionValue ->
            n_2.r(7).first { DatadogEnumNames.sessionPrecondition(it) == preconditionValue }
        } ?: 0
        // When the precondition key is absent, the value passed here is 0.
        return ne.DdSession(plan, sessionPrecondition)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException(
            "Unable to parse json into type DdSession",
            e
        )
    } catch (e: NoSuchElementException) {
        throw JsonParseException("Unable to parse json into type DdSession", e)
    }
}
