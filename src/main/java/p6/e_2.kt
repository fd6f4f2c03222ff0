package p6

import com.apollographql.apollo3.api.json.JsonReader as ApolloJsonReader

/**
 * The JSON reader the adapters read through: Apollo's reader, under the names the adapters call it
 * by. Every read goes to the wrapped reader.
 */
open class e_2(val delegate: ApolloJsonReader) : ApolloJsonReader by delegate {
    /** Index of the next field name in [names], or -1 at the end of the object. */
    fun B0(names: List<String>): Int = delegate.selectName(names)

    /** Goes back to the start of the buffered object so another adapter can read it again. */
    fun p() = delegate.rewind()

    fun readSubObject() = delegate.rewind()

    fun z(): String? = delegate.nextString()

    /** Where the reader stands, as the missing-field message names it. */
    fun n(): List<Any> = delegate.getPath()

    companion object {
        /** The reader itself when it already is one, else a reader over it. */
        @JvmStatic
        fun of(reader: ApolloJsonReader): e_2 = reader as? e_2 ?: e_2(reader)
    }
}
