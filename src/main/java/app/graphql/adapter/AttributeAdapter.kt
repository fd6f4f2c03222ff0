/*
 * Converts between a JSON object with key, type and value fields and an Attribute. D reads the
 * fields in whatever order they arrive into locals and builds the Attribute once the loop ends,
 * while i writes the three fields back in a fixed order.
 */
package app.graphql.adapter

import Jf.N4_2
import app.content.Attribute
import app.graphql.enums.AttributeType
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

object AttributeAdapter : a_2<Any> {
  /**
   * Each name's position is the index that selectName returns and that the when branches switch
   * on, so reordering this list means renumbering the branches.
   */
  val RESPONSE_NAMES: List<String> = listOf("key", "type", "value")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): Any? {
    var key: String? = null
    var type: AttributeType? = null
    var value: String? = null
    loop@while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 -> key = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
        1 -> {
          // The !! throws a NullPointerException on a null raw type, while a string not found in
          // knownTypes, such as "FOO", becomes AttributeType.UNKNOWN__ instead of failing.
          val rawValue = reader.nextString()!!
          type = AttributeType.knownTypes.firstOrNull { it.rawValue == rawValue } ?:
              AttributeType.UNKNOWN__
        }
        2 -> value = Adapters.StringAdapter.D(reader, customScalarAdapters) as String?
        else -> break@loop
      }
    }
    // Any of the three fields still null after the loop is passed by name to N4_2.c instead of
    // reaching the Attribute constructor.
    return Attribute(key  ?: N4_2.c(reader, "key"), type  ?:
        N4_2.c(reader, "type"), value  ?: N4_2.c(reader, "value"))
  }

  override fun i(writer: JsonWriter, customScalarAdapters: j_2, `value`: Any?
      ) {
    value as Attribute
        writer.name("key")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.key)
        writer.name("type")
        writer.value(value.type.rawValue)
        writer.name("value")
        Adapters.StringAdapter.i(writer, customScalarAdapters, value.value)
  }
}
