package app.support

import graphql.json.JsonReader

/** A field that a GraphQL answer must hold is not in it: the first commit's [throwMissingField] fails the read. */
fun missingField(reader: JsonReader, name: String): Nothing = throwMissingField(reader, name)
