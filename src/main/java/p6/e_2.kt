package p6

import com.apollographql.apollo3.api.json.JsonReader as ApolloJsonReader

/**
 * The JSON reader the adapters read through: Apollo's reader. Every read goes to the wrapped reader.
 */
open class e_2(val delegate: ApolloJsonReader) : ApolloJsonReader by delegate {
    companion object {
        /** The reader itself when it already is one, else a reader over it. */
        @JvmStatic
        fun of(reader: ApolloJsonReader): e_2 = reader as? e_2 ?: e_2(reader)
    }
}
