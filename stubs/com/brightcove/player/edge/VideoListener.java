// Stand-in for the video SDK's catalog listener (com.brightcove.player.edge), which no registry here serves: the
// catalog answers a lookup with onVideo, or with onError, which logs the errors unless overridden.
package com.brightcove.player.edge;

import android.util.Log;
import com.brightcove.player.model.Video;
import java.util.List;

public abstract class VideoListener {
    public abstract void onVideo(Video video);

    public void onError(List<CatalogError> errors) {
        Log.e("VideoListener", "catalog lookup failed: " + errors);
    }
}
