package app.ui3

/** A video player's settings; the story screen's header video takes the defaults. */
class VideoPlayerConfig
