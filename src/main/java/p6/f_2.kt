package p6

import com.apollographql.apollo3.api.json.JsonWriter as ApolloJsonWriter

/**
 * The JSON writer the adapters write through: Apollo's writer, under the names the adapters call it
 * by. Every write goes to the wrapped writer.
 */
open class f_2(val delegate: ApolloJsonWriter) : ApolloJsonWriter by delegate {
    fun J0(name: String): ApolloJsonWriter = delegate.name(name)

    fun M(value: String): ApolloJsonWriter = delegate.value(value)

    companion object {
        @JvmStatic
        fun of(writer: ApolloJsonWriter): f_2 = writer as? f_2 ?: f_2(writer)
    }
}
