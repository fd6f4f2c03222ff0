package app.graphql.adapter

import com.apollographql.apollo3.api.json.JsonReader

/** Fails the read of a required field that the response left out (the adapters' own names for it). */
fun missingField(reader: JsonReader, name: String): Nothing = graphql.core.missingField(reader, name)

fun assertNonNull(reader: JsonReader, name: String): Nothing = graphql.core.missingField(reader, name)
