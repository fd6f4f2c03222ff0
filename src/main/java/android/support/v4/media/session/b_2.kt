package android.support.v4.media.session

import bottomnavigation.models.CardMediaType

/** The shop card's media kind by the name the navigation service gives it (the shop tab's loader calls it so). */
object b_2 {
    @JvmStatic
    fun c(mediaType: String): CardMediaType? = when (mediaType) {
        "image" -> CardMediaType.IMAGE
        "video" -> CardMediaType.VIDEO
        else -> null
    }
}
