package app.support

import graphql.json.JsonReader

/** A field that a GraphQL answer must hold is not in it: the read fails, naming the field and where the reader stood. */
fun missingField(reader: JsonReader, name: String): Nothing =
    throw IllegalStateException("Field '$name' is missing at ${reader.getPath()}")
