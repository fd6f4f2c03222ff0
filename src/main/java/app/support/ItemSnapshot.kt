package app.support

/** What a screen shows of its content: the storytelling landing's `LandingLoading` or `LandingSuccess`. */
abstract class ItemSnapshot
