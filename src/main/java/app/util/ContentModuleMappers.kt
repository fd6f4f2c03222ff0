package app.util

import app.loyalty.ModuleImageApiModel
import app.content.model.ContentModuleImage

// Moved here from MessageUiHelpers.kt.

/**
 * Maps this API model to the app model, or null when it has no source.
 */
fun ModuleImageApiModel.toModel(): ContentModuleImage? {
    // Shadows the property so the smart-cast non-null value is passed on; no source means no image
    // at all.
    val src = src ?: return null
    // Missing dimensions become 0 and missing alt text becomes an empty string, so only src is
    // required.
    return ContentModuleImage(
        width = width ?: 0,
        source = src,
        accessibility = alt ?: "",
        height = height ?: 0
    )
}
