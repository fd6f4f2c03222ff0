package app.dispatch

/** The content loaded for a modular block (a carousel, a large card, a story), as the block holds it. */
abstract class ContentComponent : Component()
