/*
 * Marks a video module active when it is playing or under control, and then makes it the manager's
 * current item if its id differs.
 */
package app.home.compose

import androidx.compose.runtime.MutableState
import app.content.model.VideoModule
import app.ui3.PlayerManager

internal fun ActiveStateCoroutine(
    isController: Boolean,
    isPlaying: Boolean,
    module: VideoModule,
    viewModel: PlayerManager,
    isActive: MutableState<Boolean>
) {
    if (isController || isPlaying) {
        val id = module.id
        if (id != viewModel.currentId) {
            viewModel.currentId = (id)
        }
    }
    isActive.value = isPlaying || isController
}
