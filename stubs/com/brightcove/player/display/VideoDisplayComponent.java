// Stand-in for the video SDK's display component (com.brightcove.player.display), which no registry here serves: the
// view's player, which this stand-in doesn't have (no video is decoded here), so destroying it leaves nothing to free.
package com.brightcove.player.display;

public class VideoDisplayComponent {
    public void destroyPlayer() {
    }
}
