package graphql.errors

/**
 * The failure of a required field that the response left out, under the names the adapters call it by
 * (some import this object as AppText, whose other members are Compose text).
 */
object FieldErrors {
    fun missingField(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing =
        graphql.core.missingField(reader, name)

    fun missingValue(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing =
        graphql.core.missingField(reader, name)
}
