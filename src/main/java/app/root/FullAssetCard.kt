package app.root

/** The root's configuration that the wish list's scan button opens: the scan screen. */
object FullAssetCard : ActionMarker
