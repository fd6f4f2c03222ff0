package environment

/** The build the app runs as: its package, version and whether it is debuggable. */
class Environment(val packageName: String, val versionName: String?, val debuggable: Boolean)
