package Do

/** Koin's state failure (an application already started, a call off the main thread). */
class b_2(message: String?, val kind: Int) : IllegalStateException(message)
