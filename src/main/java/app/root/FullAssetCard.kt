package app.root

/** The root's configuration that the wish list's scan button opens (its scanner screen is not in the build yet). */
object FullAssetCard : ActionMarker
