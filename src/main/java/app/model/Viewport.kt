package app.model

/** The visible area of a replayed view as a monitoring event gives it: its width and height. */
data class Viewport(
    val width: Number,
    val height: Number,
)
