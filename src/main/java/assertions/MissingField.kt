package assertions

/** The failure of a required field that the response left out, under the name some adapters import. */
fun missingField(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing =
    graphql.core.missingField(reader, name)
