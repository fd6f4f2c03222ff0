package json

/** A JSON value that names none of the expected values ([code] 0, as `auth.state.Scope.parse` throws it). */
class JsonParseException(message: String, val code: Int) : Exception(message)
