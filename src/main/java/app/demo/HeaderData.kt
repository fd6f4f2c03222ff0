/*
 * Holds a header's media type, plus an optional URL and optional video data.
 */
package app.demo

import app.components.BffVideoData
import bottomnavigation.models.MediaType as MediaType2

data class HeaderData(
    val mediaType: MediaType2,
    val url: String?,
    val bffVideoData: BffVideoData?,
)
