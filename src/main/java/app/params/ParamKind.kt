package app.params

/** The separators of a query string's parts: [OTHER_PARAM] stands between one parameter and the next. */
enum class ParamKind(private val separator: String) {
    OTHER_PARAM("&");

    fun value(): String = separator
}

/** The forms that a link's token parameter comes in: a URL-encoded "a|b|c" token. */
enum class TokenFormat {
    JWT_PARAM,
}
