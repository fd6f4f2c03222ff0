// Stand-in for the video SDK's ExoPlayer video view drawn on a texture (com.brightcove.player.view), which no
// registry here serves (a video renderer): it is the stand-in video view, BaseVideoView, as the screens create it.
package com.brightcove.player.view;

import android.content.Context;

public class BrightcoveExoPlayerTextureVideoView extends BaseVideoView {
    public BrightcoveExoPlayerTextureVideoView(Context context) {
        super(context);
    }
}
