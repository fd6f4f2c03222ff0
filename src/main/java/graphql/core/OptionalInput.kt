package graphql.core

import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/** A variable of an operation that is either given (t_2) or left out (EmptyOptions). */
abstract class OptionalInput {
    companion object {
        /** A given variable, as the callers that write Apollo's `Optional.Present` make it. */
        fun <V> Present(value: V): OptionalInput = t_2(value)
    }
}

/** A given variable: it is written, even when its value is null. */
data class t_2<V>(@JvmField val value: V) : OptionalInput()

typealias PresentValue<V> = t_2<V>

/** A variable that is left out: it is not written at all. */
class EmptyOptions private constructor() : OptionalInput() {
    override fun toString(): String = "Absent"

    companion object {
        @JvmField
        val instance: EmptyOptions = EmptyOptions()
    }
}

/** Writes the value of a given variable through [adapter]. */
class PresentResolver<V>(private val adapter: com.apollographql.apollo3.api.Adapter<V>) : l6.a_2<t_2<V>> {
    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): t_2<V> =
        t_2(adapter.fromJson(reader, customScalarAdapters.toApollo()))

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: t_2<V>) = d0(writer, customScalarAdapters, value)

    fun d0(writer: JsonWriter, customScalarAdapters: l6.j_2, value: t_2<*>) {
        @Suppress("UNCHECKED_CAST")
        adapter.toJson(writer, customScalarAdapters.toApollo(), value.value as V)
    }
}
