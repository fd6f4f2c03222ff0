/*
 * Turns a JSON object into a PageHeaderComponent and back. Reading first scans the object for
 * __typename, which must be present. It then hands the whole object to ContentAdapter only when
 * the possibleTypes check passes, and leaves onAccountGreeting null otherwise. Writing mirrors
 * this: __typename first, then the ContentAdapter fields when onAccountGreeting is set.
 */
package app.graphql.adapter

import app.content.OnAccountGreeting
import app.content.PageHeaderComponent
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import com.apollographql.apollo3.api.possibleTypes

object AccountGreetingAdapter : l6.a_2<PageHeaderComponent> {
    val RESPONSE_NAMES = listOf("__typename")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): PageHeaderComponent {
        var typename: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> typename = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
                else -> break
            }
        }

        // A missing __typename stops the read with IllegalStateException before any type check
        // runs.
        if (typename == null) {
            throw IllegalStateException("__typename was not found")
        }

        // The AccountGreeting fields are only read when the typename matches that type
        var accountGreeting: OnAccountGreeting? = null
        if (Ld.e_2.g(possibleTypes("AccountGreeting"), customScalarAdapters.a, typename, customScalarAdapters.b)) {
            // Rewinding lets ContentAdapter start from the object's beginning instead of from
            // where the __typename loop stopped.
            reader.rewind()
            accountGreeting = ContentAdapter.read(reader, customScalarAdapters)
        }

        return PageHeaderComponent(typename, accountGreeting)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: PageHeaderComponent) {
        val _value = value
        writer.name("__typename")
        Adapters.StringAdapter.i(writer, customScalarAdapters, _value.__typename)
        _value.onAccountGreeting?.let {
            ContentAdapter.write(writer, customScalarAdapters, it)
        }
    }
}
