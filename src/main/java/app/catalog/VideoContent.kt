package app.catalog

import app.components.VideoLargeCard

/**
 * Data model for video content.
 *
 * @property videoId Identifier for the video.
 * @property videoData The video large card data.
 */
class VideoContent(@JvmField
                   val videoId: Int, @JvmField
                   val videoData: VideoLargeCard?) : StoreFetchRequest {
    /**
     * Two instances are equal only when both the id and the card data match.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VideoContent) return false
        val that = other
        if (videoId != that.videoId) return false
        if (videoData != that.videoData) return false
        return true
    }

    override fun hashCode(): Int {
        var result = videoId.hashCode()
        // A null videoData hashes as 0 through Kotlin's nullable hashCode, so null is allowed
        // here.
        result = 31 * result + videoData.hashCode()
        return result
    }

    override fun toString(): String {
        return "VideoContent(id=" + videoId + ", videoData=" + videoData + ")"
    }
}
