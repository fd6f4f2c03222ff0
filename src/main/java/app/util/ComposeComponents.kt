/*
 * Provides small Compose helpers and a Gson parser. A Box consumes taps, a thin full-width
 * progress bar is shown only while progress is below 1, and a JSON "type" array is turned into a
 * Frustrations value. Malformed input is reported as JsonParseException.
 */
package app.util

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.model.Frustration
import app.model.Frustrations
import app.theme.DesignSystem
import app.theme.toColorLong
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

@Composable
fun showModifierContent(modifier: Modifier) {
    // The empty tap detector handles taps on this box and does nothing with them.
    Box (
        modifier = modifier.pointerInput(Unit) { detectTapGestures { } }
    )
}
@Composable
fun showProgressBar(
    progress: () -> Float
) {
    // Progress is read during composition, so the bar shows at 0.4 and is gone once it reaches 1.0
    // or more.
    if (progress() < 1f) {
        LinearProgressIndicator(
            progress = progress, modifier = Modifier
                .height(3.dp)
                .fillMaxWidth(), color = toColorLong(DesignSystem.textColors.modalWho), trackColor = toColorLong(DesignSystem.textColors.borderStyle)
        )
    }
}
fun parseFrustrations(jsonObject: JsonObject): app.model.Frustrations {
    return  try {
        // Each string is matched to the first Frustration whose value equals it; an unknown string
        // throws NoSuchElementException, and a non-array "type" throws IllegalStateException.
        Frustrations(type = jsonObject["type"].asJsonArray.map { i -> Frustration.values().first { j -> j.value == i.asString } } )
    } catch (ise: IllegalStateException ) {
        // Each of the four caught failures is rethrown as the same JsonParseException, with the
        // original exception kept as its cause.
        throw JsonParseException ( "Unable to parse json into type Frustration", ise )
    } catch (nfe: NumberFormatException) {
        throw JsonParseException ( "Unable to parse json into type Frustration", nfe )
    } catch (npe: NullPointerException) {
        throw JsonParseException ( "Unable to parse json into type Frustration", npe )
    } catch (nse: NoSuchElementException) {
        throw JsonParseException ( "Unable to parse json into type Frustration", nse )
    }
}
