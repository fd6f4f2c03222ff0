/*
 * Shows a scrolling sample screen of three FragranceChip variants, adds a LiveData helper that
 * fails on a null value, and converts a Gson object into a Dd. The parser reads every field first,
 * with format_version and document_version required and the rest nullable. It then checks the
 * format version and wraps the failures it catches as JsonParseException.
 */
package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.LiveData
import com.dorsazo.bbw.ui.nativeCommerce.components.FragranceChip
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.datadog.android.rum.model.ViewEvent
import com.datadog.android.rum.model.ViewEvent.Dd
import app.theme.LocalSpacing

@Composable
fun SingleImageScreen() {
    // verticalScroll comes before padding, so the padding sits inside the scrolled content and
    // moves with it.
    Column(
        modifier = Modifier
            .verticalScroll(rememberScrollState())
            .padding(LocalSpacing.current.contentPadding),
    ) {
        Text(text = "Single Image Component")
        // Padding on an empty Spacer gives a 32dp gap, 16dp on each side.
        Spacer(modifier = Modifier.padding(16.dp))
        // The chips cover an empty title and image, a full image URL, and an overlong title with a
        // relative image path. Each click handler is empty, so taps do nothing.
        FragranceChip(
            title = "",
            imageUrl = "",
        ) { }
        Spacer(modifier = Modifier.padding(16.dp))
        FragranceChip(
            title = "Beautiful Day",
            imageUrl = "https://images-test.example/images/shop/85ccaa4e-453c-4e83-809f-70bdd85f9abb/images13.jpg?w=640&auto=compress&auto=format",
            modifier = Modifier
        ) { }
        Spacer(modifier = Modifier.padding(16.dp))
        FragranceChip(
            title = "Our 10 best grooming products!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!",
            imageUrl = "images/shop/41294cb6-9a68-4145-bd0e-76254d378e8d/028001514_alt_1.jpg",
        ) { }
    }
}

/**
 * Returns the current value of this `LiveData`, or throws [IllegalStateException] if the
 * value is `null`.
 */
fun <T> LiveData<T>.requireValue(): T {
    return checkNotNull(value) { "LiveData does not have any value" }
}

fun parseReplayRecord(json: JsonObject): Dd {
    try {
        val formatVersion = json.get("format_version").asLong
        // Optional fields use ?. so an absent key gives null. An explicit JSON null arrives as
        // JsonNull, and asJsonObject on it throws IllegalStateException, which is then wrapped.
        val session = json.get("session")?.asJsonObject?.let {
            ViewEvent.DdSession.fromJsonObject(it)
        }
        val configuration = json.get("configuration")?.asJsonObject?.let {
            ViewEvent.Configuration.fromJsonObject(it)
        }
        val browserSdkVersion = json.get("browser_sdk_version")?.asString
        val sdkName = json.get("sdk_name")?.asString
        val documentVersion = json.get("document_version").asLong
        // Every page_states element must be an object. One that is not throws
        // IllegalStateException and fails the whole parse.
        val pageStates = json.get("page_states")?.asJsonArray?.map {
            ViewEvent.PageState.fromJsonObject(it.asJsonObject)
        }
        val replayStats = json.get("replay_stats")?.asJsonObject?.let {
            ViewEvent.ReplayStats.fromJsonObject(it)
        }
        val cls = json.get("cls")?.asJsonObject?.let {
            ViewEvent.DdCls.fromJsonObject(it)
        }
        val profiling = json.get("profiling")?.asJsonObject?.let {
            ViewEvent.Profiling.fromJsonObject(it)
        }
        // The version check runs after all fields are read, so a malformed field is reported
        // before a mismatched format_version. Any value other than 2 fails here.
        check(formatVersion == 2L)
        return Dd(
            session,
            configuration,
            browserSdkVersion,
            sdkName,
            documentVersion,
            pageStates,
            replayStats,
            cls,
            profiling,
        )
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Dd", e)
    }
}
