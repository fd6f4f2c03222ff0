package registry

/** A style that the style registry's provider finds by name. */
interface TimeoutUnitHolder
