/*
 * Describes one video's visibility, play permission and mute flag; copyWith and resetPlayback
 * return modified copies.
 */
package app.ui3

data class VideoViewState(
    val id: Int = 0,
    val shouldCacheVideoItemView: Boolean = false,
    val isScrolledIntoView: Boolean = true,
    val allowedToPlay: PlaybackPermission = PlaybackPermission.AUTO,
    val isMuted: Boolean = true
) {
    /**
     * AUTO counts as allowed; only NOT_ALLOWED blocks playback.
     */
    val isAllowed get() = allowedToPlay != PlaybackPermission.NOT_ALLOWED

    /**
     * copyWith never changes shouldCacheVideoItemView; the plain data-class copy is needed for
     * that.
     */
    fun copyWith(
        id: Int = this.id,
        isScrolledIntoView: Boolean = this.isScrolledIntoView,
        allowedToPlay: PlaybackPermission = this.allowedToPlay,
        isMuted: Boolean = this.isMuted
    ) =
        copy(
            id = id,
            shouldCacheVideoItemView = shouldCacheVideoItemView,
            isScrolledIntoView = isScrolledIntoView,
            allowedToPlay = allowedToPlay,
            isMuted = isMuted
        )

    // The new permission is chosen by the current one's position in the enum
    fun resetPlayback() = copyWith(allowedToPlay = when(allowedToPlay.ordinal) {
        // Ordinal 0 maps to NOT_ALLOWED, 1 to ALLOWED and 2 to AUTO. Reordering PlaybackPermission
        // changes the result, and a fourth constant throws.
        0 -> PlaybackPermission.NOT_ALLOWED
        1 -> PlaybackPermission.ALLOWED
        2 -> PlaybackPermission.AUTO
        else -> throw NoWhenBranchMatchedException()
    })
}
