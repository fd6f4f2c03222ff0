/*
 * Supplies the media source factory used during playback setup.
 */
package app.ui3

class PlaybackSetupTask(
    private val manager: PlayerManager,
) {
    suspend fun run() = MediaSourceFactoryProvider.create()
}
