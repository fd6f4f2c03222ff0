/*
 * Holds per-video view states keyed by id, with a fallback default, and keeps the mute flag shared
 * across all videos.
 */
package app.ui3

data class VideoListViewState(
    val videoStates : Map<Int, VideoViewState> = emptyMap(),
    val defaultState : VideoViewState = VideoViewState()){

    fun copyWith(newStates: Map<Int, VideoViewState>) =
        copy(videoStates = newStates,
            defaultState = defaultState)

    fun getStateFor(id: Int): VideoViewState {
        // An unknown id gets the default state with that id and the first stored state's mute
        // flag.
        return videoStates[id] ?: run {

            val anyStateOrNull = videoStates.values.firstOrNull()

            val isMuted = anyStateOrNull?.isMuted ?: defaultState.isMuted

            defaultState.copyWith(id = id,
                isMuted = isMuted,
            )
        }
    }

    fun updateState(id:Int, newState: VideoViewState): VideoListViewState {

        // A negative newState.id removes key id. Otherwise all stored states adopt newState's mute
        // flag; for example, {1 muted} plus an unmuted 2 leaves both unmuted.
        return if (newState.id >= 0) {

            val newStates = videoStates
                .mapValues { (_, videoState) ->
                    videoState.copyWith(isMuted = newState.isMuted)
                }
                .plus(Pair(id, newState))

            copyWith(newStates = newStates)

        } else {
            copyWith(newStates = videoStates - id)
        }
    }
}
