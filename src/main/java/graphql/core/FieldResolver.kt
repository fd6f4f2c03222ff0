package graphql.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.CustomScalarAdapters as ApolloScalarAdapters

/**
 * The adapter that every response reader of the app implements: it reads one value from a JSON
 * reader and writes one back, under each of the names its callers use (resolveField, fromJson,
 * read, decode; emitResult, toJson, write, encode; l6.a_2 adds D and i). Each side's names call
 * one another in a ring (resolveField, fromJson, decode, read, Apollo's fromJson, and back), so an
 * implementation overrides one name of a side and every other name reaches it. It is an Apollo [Adapter] too, so Apollo's own
 * nullable, list and object adapters wrap it and it wraps Apollo's.
 */
interface FieldResolver<T> : Adapter<T> {
    fun resolveField(reader: JsonReader, customScalarAdapters: l6.j_2): T = fromJson(reader, customScalarAdapters)

    fun emitResult(writer: JsonWriter, customScalarAdapters: l6.j_2, value: T): Unit = toJson(writer, customScalarAdapters, value)

    fun fromJson(reader: JsonReader, customScalarAdapters: l6.j_2): T = decode(reader, customScalarAdapters)

    fun toJson(writer: JsonWriter, customScalarAdapters: l6.j_2, value: T): Unit = encode(writer, customScalarAdapters, value)

    override fun fromJson(reader: JsonReader, customScalarAdapters: ApolloScalarAdapters): T =
        resolveField(reader, l6.j_2.f)

    override fun toJson(writer: JsonWriter, customScalarAdapters: ApolloScalarAdapters, value: T): Unit =
        emitResult(writer, l6.j_2.f, value)

    fun read(reader: JsonReader, customScalarAdapters: l6.j_2): T =
        fromJson(reader, customScalarAdapters.toApollo())

    fun decode(reader: JsonReader, customScalarAdapters: l6.j_2): T = read(reader, customScalarAdapters)

    fun write(writer: JsonWriter, customScalarAdapters: l6.j_2, value: T): Unit =
        toJson(writer, customScalarAdapters.toApollo(), value)

    fun encode(writer: JsonWriter, customScalarAdapters: l6.j_2, value: T): Unit = write(writer, customScalarAdapters, value)
}

/** The app's adapters carry no custom scalars, so Apollo's adapters get its empty set. */
fun l6.j_2.toApollo(): ApolloScalarAdapters = ApolloScalarAdapters.Empty

/** One of Apollo's adapters (a scalar, or Apollo's list or object wrapper) under the app's names. */
class ApolloResolver<T>(private val adapter: Adapter<T>) : l6.a_2<T> {
    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): T = adapter.fromJson(reader, customScalarAdapters.toApollo())

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: T) =
        adapter.toJson(writer, customScalarAdapters.toApollo(), value)
}

/** Reads a JSON null as null, and any other value through [adapter]; writes null as a JSON null. */
class NullableResolver<T>(private val adapter: Adapter<T>) : l6.a_2<T?> {
    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): T? =
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.skipValue()
            null
        } else {
            adapter.fromJson(reader, customScalarAdapters.toApollo())
        }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: T?) {
        if (value == null) {
            writer.nullValue()
        } else {
            adapter.toJson(writer, customScalarAdapters.toApollo(), value)
        }
    }
}
