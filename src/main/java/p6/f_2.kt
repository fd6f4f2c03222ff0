package p6

import com.apollographql.apollo3.api.json.JsonWriter as ApolloJsonWriter

/**
 * The JSON writer the adapters write through: Apollo's writer. Every write goes to the wrapped writer.
 */
open class f_2(val delegate: ApolloJsonWriter) : ApolloJsonWriter by delegate {
    companion object {
        @JvmStatic
        fun of(writer: ApolloJsonWriter): f_2 = writer as? f_2 ?: f_2(writer)
    }
}
