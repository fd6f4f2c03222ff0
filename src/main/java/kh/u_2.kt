package kh

import com.google.gson.JsonParseException

/** Gson's parse failure, with the message and cause that the event parsers give. */
class u_2(message: String, cause: Throwable) : JsonParseException(message, cause)
