package app.messages

/** A message that a web page posts to the app: [LinkMessage] or [PageIdMessage]. */
abstract class WebPageMessage
