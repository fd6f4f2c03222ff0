package app.support

import com.apollographql.apollo3.api.json.JsonReader

/** A field that a GraphQL answer must hold is not in it: the first commit's [throwMissingField] fails the read. */
fun missingField(reader: JsonReader, name: String): Nothing = throwMissingField(reader, name)
