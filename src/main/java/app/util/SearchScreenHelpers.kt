package app.util

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.demo.ProvidingComponentContext
import app.model.Context
import app.names.SettingName
import app.settings.Settings
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import java.time.DateTimeException
import kotlinx.datetime.DateTimeArithmeticException
import kotlinx.datetime.Instant
import kotlinx.datetime.LocalDateTime
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toJavaInstant
import kotlinx.datetime.toJavaZoneId
import kotlinx.datetime.toKotlinLocalDateTime

object SearchScreenHelpers {
    @Composable
    fun SearchScreen(
        componentContext: ProvidingComponentContext,
        modifier: Modifier = Modifier
    ) {
        // Reading state through a delegate makes every new emission recompose this column, so the
        // IDs shown are always the latest ones.
        val state by componentContext.uiState.collectAsState()
        // Scrolling keeps all the buttons reachable when the screen is shorter than the column.
        Column(
            modifier = modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(text = "Constructor Demo View")
            Text(text = "ClientId: ${state.clientId}")
            Text(text = "SessionId: ${state.sessionId}")
            // Each button only forwards to the component context, and this screen holds no state
            // of its own.
            Button(
                onClick = {
                    componentContext.onTrackInputFocus()
                }
            ) {
                Text(text = "Track Input Focus")
            }
            Button(
                onClick = {
                    componentContext.onTrackAutocompleteSelect()
                }
            ) {
                Text(text = "Track Autocomplete Select")
            }
            Button(
                onClick = {
                    componentContext.onTrackSearchSubmit()
                }
            ) {
                Text(text = "Track Search Submit")
            }
            Button(
                onClick = {
                    componentContext.onTrackSearchResultsLoaded()
                }
            ) {
                Text(text = "Track Search Results Loaded")
            }
            Button(
                onClick = {
                    componentContext.onTrackSearchResultClick()
                }
            ) {
                Text(text = "Track Search Results Click")
            }
            Button(
                onClick = {
                    componentContext.onTrackConversion()
                }
            ) {
                Text(text = "Track Conversion")
            }
            Button(
                onClick = {
                    componentContext.onTrackPurchase()
                }
            ) {
                Text(text = "Track Purchase")
            }
        }
    }

    /**
     * Every top-level entry is copied with its element unchanged, so an empty object gives an
     * empty map. The three caught exception types are rethrown as JsonParseException, so callers
     * only handle one failure type.
     */
    inline fun JsonObject.toContext(): Context = try {
        Context(entrySet().associate { (key, value) -> key to value }.toMutableMap())
    } catch (ex: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Context", ex)
    } catch (ex: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Context", ex)
    } catch (ex: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Context", ex)
    }

    /**
     * A deprecated name always yields null, even when getDescription() would return text.
     */
    fun Settings.descriptionOrNull(name: SettingName): String? = if (isDeprecated(name)) {
        null
    } else {
        getDescription()
    }

    /**
     * The conversion goes through java.time, which applies the zone rules available to the JVM. A
     * DateTimeException, such as a result outside the LocalDateTime range, is rethrown as the
     * kotlinx type so callers only catch kotlinx exceptions.
     */
    fun Instant.toLocalDateTime(timeZone: TimeZone): LocalDateTime {
        return try {
            java.time.LocalDateTime.ofInstant(toJavaInstant(), timeZone.toJavaZoneId()).toKotlinLocalDateTime()
        } catch (e: DateTimeException) {
            throw DateTimeArithmeticException(e)
        }
    }
}
