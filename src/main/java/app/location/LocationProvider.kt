package app.location

/** The device's location, as the root holds it. */
interface LocationProvider
