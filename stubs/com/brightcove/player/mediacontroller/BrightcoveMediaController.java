// Stand-in for the video SDK's on-screen playback controls (com.brightcove.player.mediacontroller), which no
// registry here serves: a video view holds one, or none when its controls are off.
package com.brightcove.player.mediacontroller;

public class BrightcoveMediaController {
}
