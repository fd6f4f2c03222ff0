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
import app.names.SettingName
import app.settings.Settings

// Moved as they stand from the object SearchScreenHelpers (SearchScreenHelpers.kt), now top-level: the search SDK's
// demo screen and a setting's description (a ProvidingComponentContext with uiState, clientId, sessionId and the
// onTrack... calls, app.settings.Settings and app.names.SettingName, in no file).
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
     * A deprecated name always yields null, even when getDescription() would return text.
     */
    fun Settings.descriptionOrNull(name: SettingName): String? = if (isDeprecated(name)) {
        null
    } else {
        getDescription()
    }
