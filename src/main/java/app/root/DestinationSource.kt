package app.root

/** Where a path to open came from: a link inside the app, or a deep link from outside it. */
enum class DestinationSource { INTERNAL_DEEPLINK, EXTERNAL_DEEPLINK }

typealias Origin = DestinationSource
