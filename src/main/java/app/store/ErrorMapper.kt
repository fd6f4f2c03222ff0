package app.store

/** Turns the error value of a [Left] into the message shown for it. */
public fun interface ErrorMapper {
    public fun map(error: Any?): String
}
