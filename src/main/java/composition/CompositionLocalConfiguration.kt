package composition

/** The composition locals that an overlay's Compose view is given, as its overlay receives them. */
class CompositionLocalConfiguration
