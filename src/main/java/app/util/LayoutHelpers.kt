/*
 * Groups a dialog wrapper, array splicing helpers, a Viewport JSON parser and a bit-field reader.
 * The array helpers never change their input. Each one allocates a new array of the adjusted size
 * and copies the untouched prefix and suffix around the edited slots.
 */
package app.util

import app.gesture.ComposableLambda
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import app.model.Viewport
import androidx.compose.runtime.Composable

object LayoutHelpers {

    /**
     * contentColor's default is derived from backgroundColor, which works only because
     * backgroundColor is declared first. The content pieces are bundled into one value and shown
     * along with the dismiss callback and window properties.
     */
    @Composable
    fun showDialog(onDismissRequest: () -> Unit,
                   content: ComposableLambda,
                   modifier: androidx.compose.ui.Modifier,
                   header: @Composable () -> Unit,
                   body: (@Composable () -> Unit)? = null,
                   shape: androidx.compose.ui.graphics.Shape,
                   backgroundColor: Long = androidx.compose.material.N_2.a.current.c(),
                   contentColor: Long = androidx.compose.material.N_2.a(backgroundColor),
                   properties: androidx.compose.ui.window.DialogProperties
    ) {
        androidx.compose.ui.window.e_2.a(
            onDismissRequest,
            properties,
            androidx.compose.material.d_2(content, modifier, header, body, shape, backgroundColor, contentColor)
        )
    }

    /**
     * index must lie in 0..array.size or copyInto throws; for example, [a, b, c] at index 1 yields
     * [a, value1, value2, b, c].
     */
    fun insertTwo(
        array: Array<Any?>,
        index: Int,
        value1: Any?,
        value2: Any?
    ): Array<Any?> {
        val result = arrayOfNulls<Any?>(array.size + 2)

        array.copyInto(result, 0, 0, index)
        // The suffix shifts two slots right to open the gap that the next two assignments fill.
        array.copyInto(result, index + 2, index, array.size)

        result[index] = value1
        result[index + 1] = value2

        return result
    }

    /**
     * Drops the pair at index and index + 1; for example, [a, b, c, d] at index 1 yields [a, d].
     * An array with fewer than two elements makes the allocation throw.
     */
    fun removeTwo(index: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any?>(array.size - 2)

        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index, index + 2, array.size)

        return result
    }

    /**
     * Same splice for a single slot: [a, b, c] at index 1 yields [a, c].
     */
    fun removeOne(index: Int, array: Array<Any?>): Array<Any?> {
        val result = arrayOfNulls<Any?>(array.size - 1)

        array.copyInto(result, 0, 0, index)
        array.copyInto(result, index, index + 1, array.size)

        return result
    }

    /**
     * A missing width or height yields null, whose asNumber access throws NullPointerException,
     * and that is rethrown as JsonParseException.
     */
    fun parseViewport(json: JsonObject): Viewport {
        return try {
            Viewport(
                json["width"].asNumber,
                json["height"].asNumber
            )
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Viewport", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Viewport", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Viewport", e)
        }
    }

    /**
     * Reads the 5-bit field starting at offset, so the result always lies in 0..31; for example,
     * 116 (1110100) with offset 2 gives 11101, which is 29.
     */
    fun Int.extractBits(offset: Int): Int {
        return this shr offset and 0x1F
    }
}
