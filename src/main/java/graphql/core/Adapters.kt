package graphql.core

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.list as apolloList
import com.apollographql.apollo3.api.obj as apolloObj

/**
 * The scalar adapters and the nullable, list and object wrappers. The reading and writing is Apollo's.
 */
object Adapters {
    @JvmField val StringAdapter: l6.a_2<String> = ApolloResolver(com.apollographql.apollo3.api.StringAdapter)
    @JvmField val IntAdapter: l6.a_2<Int> = ApolloResolver(com.apollographql.apollo3.api.IntAdapter)
    @JvmField val DoubleAdapter: l6.a_2<Double> = ApolloResolver(com.apollographql.apollo3.api.DoubleAdapter)
    @JvmField val BooleanAdapter: l6.a_2<Boolean> = ApolloResolver(com.apollographql.apollo3.api.BooleanAdapter)
    @JvmField val AnyAdapter: l6.a_2<Any> = ApolloResolver(com.apollographql.apollo3.api.AnyAdapter)
    @JvmField val NullableStringAdapter: l6.a_2<String?> = ApolloResolver(com.apollographql.apollo3.api.NullableStringAdapter)
    @JvmField val NullableIntAdapter: l6.a_2<Int?> = ApolloResolver(com.apollographql.apollo3.api.NullableIntAdapter)
    @JvmField val NullableDoubleAdapter: l6.a_2<Double?> = ApolloResolver(com.apollographql.apollo3.api.NullableDoubleAdapter)
    @JvmField val NullableBooleanAdapter: l6.a_2<Boolean?> = ApolloResolver(com.apollographql.apollo3.api.NullableBooleanAdapter)
    @JvmField val NullableAnyAdapter: l6.a_2<Any?> = ApolloResolver(com.apollographql.apollo3.api.NullableAnyAdapter)

    /** Reads null as null, and anything else through [adapter]. */
    fun <T> nullable(adapter: Adapter<T>): l6.a_2<T?> = NullableResolver(adapter)

    /** A nullable object read through [adapter], [buffered] as [obj] reads it. */
    fun <T> nullable(adapter: Adapter<T>, buffered: Boolean): l6.a_2<T?> = nullable(obj(adapter, buffered))

    /** Reads a JSON array, each item through [adapter]. */
    fun <T> list(adapter: Adapter<T>): l6.a_2<List<T>> = ApolloResolver(adapter.apolloList())

    /**
     * Reads a JSON object through [adapter]. When [buffered], the object is read into memory first
     * so that fragment adapters can rewind it. An object read this way is never null, whatever
     * [notNull] says (some callers name it).
     */
    fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false, notNull: Boolean = true): l6.a_2<T> =
        ApolloResolver(adapter.apolloObj(buffered))
}

fun <T> nullable(adapter: Adapter<T>): l6.a_2<T?> = Adapters.nullable(adapter)

fun <T> list(adapter: Adapter<T>): l6.a_2<List<T>> = Adapters.list(adapter)

fun <T> obj(adapter: Adapter<T>, buffered: Boolean = false): l6.a_2<T> = Adapters.obj(adapter, buffered)

/** Fails the read of a required field that the response left out. */
fun missingField(reader: com.apollographql.apollo3.api.json.JsonReader, name: String): Nothing =
    throw com.apollographql.apollo3.exception.JsonDataException("Field '$name' is missing or null at path ${reader.getPath()}")
