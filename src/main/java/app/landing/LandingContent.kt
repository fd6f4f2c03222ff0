package app.landing

import app.components.BffImageData
import app.components.BffVideoData
import app.components.ModularBlockData
import bottomnavigation.models.MediaType

/** A storytelling landing page as its repository keeps it: header, title and description, and its modular blocks. */
data class LandingContent(
    val header: LandingHeader?,
    val description: LandingTitleDescription?,
    val blocks: List<ModularBlockData>?,
)

/** The page's header: an image or a video, as [mediaType] says. */
data class LandingHeader(
    val mediaType: MediaType,
    val imageData: BffImageData?,
    val videoData: BffVideoData?,
)

data class LandingTitleDescription(
    val headline: String?,
    val body: String?,
    val images: List<BffImageData>,
)
