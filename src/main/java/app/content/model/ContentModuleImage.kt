package app.content.model

import kotlinx.serialization.Serializable

/** A content module's image: its source URL, accessibility text and size in pixels (0 when unknown). */
@Serializable
data class ContentModuleImage(val width: Int, val source: String, val accessibility: String, val height: Int)
