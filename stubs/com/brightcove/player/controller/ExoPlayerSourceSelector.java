// Stand-in for the video SDK's source selector (com.brightcove.player.controller), which no registry here serves: it
// picks the video's source the player takes, an HTTPS one first, else the first; a video with none throws.
package com.brightcove.player.controller;

import com.brightcove.player.model.Source;
import com.brightcove.player.model.Video;

public class ExoPlayerSourceSelector {
    public Source selectSource(Video video) {
        Source first = null;
        for (Source source : video.getSources()) {
            if (source.getUrl().startsWith("https:")) {
                return source;
            }
            if (first == null) {
                first = source;
            }
        }
        if (first == null) {
            throw new IllegalStateException("video " + video.getId() + " has no source");
        }
        return first;
    }
}
