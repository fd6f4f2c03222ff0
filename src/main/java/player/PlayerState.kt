package player

/**
 * Which player plays a video module ([modules.VideoModuleContent]); the shoppable video screen asks for Brightcove's,
 * whose SDK is not served here, so the module plays it on media3's ExoPlayer (app.ui3.PlayerManager).
 */
enum class PlayerState {
    BrightcoveVideo,
}
