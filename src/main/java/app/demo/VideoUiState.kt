package app.demo

/**
 * Represents the state for the video player screen.
 */
data class VideoUiState(
    val videoId: String,
) {
    /**
     * The string carries only the video id, under the label "UiState".
     */
    override fun toString(): String = "UiState(videoId=$videoId)"
}
