/*
 * Holds a category screen's UI state, reload flag, title and optional location.
 */
package app.listing2

import app.util.Suggest

data class CategoryState(
    val uiState: Suggest,
    val isReloading: Boolean,
    val categoryTitle: String,
    val currentLocation: String?
)
