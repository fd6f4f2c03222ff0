package graphql.errors

/**
 * The failure of a required field that the response left out, under the name some adapters import
 * (the others call it through app.support.AppText).
 */
object FieldErrors {
    fun missingField(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing =
        graphql.core.missingField(reader, name)
}
