/*
 * Plain stand-in for the video player SDK's interactivity module (not served by any registry): a video view's
 * annotations. No annotations service is here, so a fetch answers with its failure.
 */
package com.brightcove.player.interactivity;

import com.brightcove.player.interactivity.network.AnnotationsCallback;
import com.brightcove.player.view.BaseVideoView;

public class InteractivityComponent {
    private final BaseVideoView videoView;
    private AnnotationsListener annotationsListener;

    public InteractivityComponent(BaseVideoView videoView) {
        this.videoView = videoView;
    }

    public void getAnnotations(String accountId, String videoId, AnnotationsCallback callback) {
        callback.onError(new IllegalStateException("No annotations service for video " + videoId));
    }

    public void setAnnotationsListener(AnnotationsListener listener) {
        annotationsListener = listener;
    }
}
