package Jf

/** c fails the read of a required field that the response left out. */
object N4_2 {
    @JvmStatic
    fun c(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing =
        graphql.core.missingField(reader, name)
}
