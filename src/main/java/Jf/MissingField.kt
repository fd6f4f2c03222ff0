package Jf

/** [N4_2.c] under the top-level name some adapters import. */
fun missingField(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing = N4_2.c(reader, name)
