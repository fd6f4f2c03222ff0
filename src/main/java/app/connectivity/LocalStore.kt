package app.connectivity

/** What watches the device's connectivity (the callers read the monitor's state itself). */
interface LocalStore
