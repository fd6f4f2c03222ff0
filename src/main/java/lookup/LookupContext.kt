package lookup

/**
 * What a lookup asks for; the sources here answer the same whatever it holds.
 */
class LookupContext
