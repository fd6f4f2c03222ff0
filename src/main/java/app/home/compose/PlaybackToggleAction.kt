/*
 * Toggles one module's playback when invoked as a click handler. Mode 0 drives players directly,
 * pausing another playing item before flipping the target. Any other mode asks the manager to
 * pause or play by id.
 */
package app.home.compose

import app.content.model.VideoModule
import app.ui3.PlayerManager

class PlaybackToggleAction(
    val viewModel: PlayerManager,
    val target: VideoModule,
    val mode: Int
) : () -> Unit {
    override fun invoke() {
        when (mode) {
            0 -> {
                val targetId = target.id
                // Pause any OTHER player currently playing
                viewModel.players
                    .find { it.videoId != targetId && it.isPlaying.value }
                    ?.let {
                        // find stops at the first other playing item, so at most one other player
                        // is paused; an unprepared one is skipped.
                        if (it.isPrepared.value) {
                            val p = it.player
                            if (p.isPlaying) p.pause()
                            it.isAutoPlay = p.isPlaying
                        }
                    }

                // Toggle target
                viewModel.findItem(targetId)?.let {
                    if (it.isPrepared.value) {
                        val p = it.player
                        if (p.isPlaying) {
                            p.pause()
                        } else {
                            p.play()
                        }
                        // isAutoPlay is read back after play or pause, so it holds whatever state
                        // the player reports.
                        it.isAutoPlay = p.isPlaying
                    }
                }
            }

            else -> {
                // Toggle through the manager
                val id = target.id
                // An unknown id counts as not playing, so the manager is asked to play it.
                val isPlaying = viewModel.findItem(id)?.isPlaying?.value
                    ?: false

                if (isPlaying) {
                    viewModel.pause(id)
                } else {
                    viewModel.play(id)
                }
            }
        }
    }

}
