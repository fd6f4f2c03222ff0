package app.events

/** How an analytics event is logged. */
enum class Severity { INFO }
