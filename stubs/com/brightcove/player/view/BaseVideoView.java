// Stand-in for the video SDK's video view (com.brightcove.player.view), which no registry here serves (a video
// renderer): it keeps the videos added to it, the first being the current one, and whether it plays and where; it
// emits "play", "pause" and "seekTo" through its emitter. No video is decoded or drawn.
package com.brightcove.player.view;

import android.content.Context;
import android.widget.FrameLayout;

import com.brightcove.player.display.VideoDisplayComponent;
import com.brightcove.player.event.EventEmitterImpl;
import com.brightcove.player.mediacontroller.BrightcoveMediaController;
import com.brightcove.player.model.Video;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseVideoView extends FrameLayout {
    private final EventEmitterImpl eventEmitter = new EventEmitterImpl();
    private final VideoDisplayComponent videoDisplay = new VideoDisplayComponent();
    private final List<Video> videos = new ArrayList<>();
    private boolean playing;
    private long position;
    private BrightcoveMediaController mediaController;

    public BaseVideoView(Context context) {
        super(context);
    }

    public EventEmitterImpl getEventEmitter() {
        return eventEmitter;
    }

    public VideoDisplayComponent getVideoDisplay() {
        return videoDisplay;
    }

    public Video getCurrentVideo() {
        return videos.isEmpty() ? null : videos.get(0);
    }

    public void add(Video video) {
        videos.add(video);
    }

    public void clear() {
        videos.clear();
        playing = false;
        position = 0;
    }

    public boolean isPlaying() {
        return playing;
    }

    public void start() {
        if (getCurrentVideo() == null) return;
        playing = true;
        eventEmitter.emit("play");
    }

    public void pause() {
        playing = false;
        eventEmitter.emit("pause");
    }

    public void seekTo(long milliseconds) {
        position = milliseconds;
        Map<String, Object> properties = new HashMap<>();
        properties.put("seekPosition", milliseconds);
        eventEmitter.emit("seekTo", properties);
    }

    /** Ends the view's set-up; the stand-in has no player components to attach. */
    public void finishInitialization() {
    }

    /** The on-screen controls; null turns them off. */
    public void setMediaController(BrightcoveMediaController controller) {
        this.mediaController = controller;
    }
}
