package app.home.compose;

import kotlinx.coroutines.flow.MutableStateFlow;
import flow.MutableValueHolder;

import com.dorsazo.bbw.ui.home.LocalVideoViewState$Created;
import com.brightcove.player.view.BaseVideoView;

/**
 * Builder and accessor contract for video view state; createView binds the state to a concrete
 * video view.
 */
public interface VideoViewStateBuilder {
    MutableStateFlow getControlsVisible();
    MutableStateFlow getAspectRatioState();
    VideoViewStateBuilder withVideo(String videoId, boolean autoPlay, boolean muted);
    MutableValueHolder getPlaybackState();
    MutableStateFlow getVideoStillState();
    LocalVideoViewState$Created createView(BaseVideoView baseVideoView);
    MutableValueHolder getPositionState();
    MutableStateFlow getErrorState();
}
