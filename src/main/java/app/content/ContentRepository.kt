package app.content

/** The app's content, as the root holds it. */
interface ContentRepository
