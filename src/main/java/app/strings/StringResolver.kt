package app.strings

/** A coded title string, known by its [id] only (the text stays hidden). */
class StringResolver(val id: Int)
