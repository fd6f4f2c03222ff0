package app.ui3

/**
 * Whether a video may play: not at all, when the user starts it, or by itself when in view.
 */
enum class PlaybackPermission {
    NOT_ALLOWED,
    ALLOWED,
    AUTO,
}
