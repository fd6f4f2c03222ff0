package app.jsontree

import com.google.gson.JsonObject
import com.google.gson.JsonParseException

/** Gson's JSON object and parse error, under the names the monitoring events' parsers use. */
typealias JsonTreeObject = JsonObject
typealias JsonTreeParseException = JsonParseException
