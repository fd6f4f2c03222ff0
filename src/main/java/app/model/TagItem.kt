package app.model

/** The two outer parts of a decoded "first|middle|last" token: its first and its last. */
data class TagItem(val first: String, val last: String)
