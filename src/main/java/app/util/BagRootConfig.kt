package app.util

/**
 * The kind of a points history entry, as the history's mapper picks it from the entry's description, channel and
 * point type; the kinds are the objects of app.points (ReturnPoints, WebPoints, BonusPoints...).
 */
abstract class BagRootConfig
