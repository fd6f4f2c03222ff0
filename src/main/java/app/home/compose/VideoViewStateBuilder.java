/*
 * Declares the state a local video view exposes. It has state flows for controls visibility,
 * aspect ratio, video still and error, and shared flows for playback and position. withVideo
 * returns a builder, and createView produces a Created state from a Brightcove video view.
 */
package app.home.compose;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.MutableSharedFlow;

import com.dorsazo.bbw.ui.home.LocalVideoViewState;
import com.brightcove.player.view.BaseVideoView;

public interface VideoViewStateBuilder {
    MutableStateFlow getControlsVisible();
    MutableStateFlow getAspectRatioState();
    VideoViewStateBuilder withVideo(String videoId, boolean autoPlay, boolean muted);
    MutableSharedFlow getPlaybackState();
    MutableStateFlow getVideoStillState();
    LocalVideoViewState.Created createView(BaseVideoView baseVideoView);
    MutableSharedFlow getPositionState();
    MutableStateFlow getErrorState();
}
