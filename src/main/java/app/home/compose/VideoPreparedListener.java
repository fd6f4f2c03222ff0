/*
 * Marks the created local video view state as prepared by setting its prepared flow to true when
 * the media player reports it is ready. This listener never sets the flow back to false.
 */
package app.home.compose;

import kotlinx.coroutines.flow.MutableStateFlow;

import android.media.MediaPlayer;

import com.dorsazo.bbw.ui.home.LocalVideoViewState;

public final class VideoPreparedListener implements MediaPlayer.OnPreparedListener {
    public final LocalVideoViewState.Created viewState;

    public VideoPreparedListener(LocalVideoViewState.Created viewState) {
        this.viewState = viewState;
    }

    @Override
    public final void onPrepared(MediaPlayer player) {
        MutableStateFlow prepared = this.viewState.prepared;
        Boolean value = true;
        prepared.getClass();
        prepared.setValue(value);
    }
}
