package app.productsuggestion

import androidx.compose.runtime.Composable

import app.strings.AppStrings

// Maps a text key to its localized string.
internal object LocalizedTextMapper {
    /**
     * Composable lambda, so it can only be invoked from composition. It reads AppStrings.current()
     * on each call, so output follows the current strings.
     */
    val instance: @Composable (String) -> String = { key ->
        AppStrings.current().localize(key)
    }
}
