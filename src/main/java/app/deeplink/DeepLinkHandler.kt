package app.deeplink

/** The handler of links from outside the app, as the root holds it. */
interface DeepLinkHandler
