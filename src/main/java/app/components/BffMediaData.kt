package app.components

/** The media of a content card: an image ([BffImageData]) or a video ([BffVideoData]). */
abstract class BffMediaData
