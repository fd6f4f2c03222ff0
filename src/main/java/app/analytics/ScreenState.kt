package app.analytics

/** The states of a [CallbackRegistry], in the order a screen passes through them. */
enum class ScreenState {
    DESTROYED,
    INITIALIZED,
    CREATED,
    STARTED,
    RESUMED,
}
