package app.content.model

import kotlinx.serialization.Serializable

/** A content module's image: its source URL, accessibility text and size in pixels (0 when unknown). */
@Serializable
data class ContentModuleImage(val width: Int, val source: String, val accessibility: String, val height: Int) {
    /** [source] and [accessibility] under the names the video module's preview composables read. */
    val src: String get() = source
    val alt: String get() = accessibility
    /** [accessibility], as the offer card names it. */
    val description: String get() = accessibility
}
