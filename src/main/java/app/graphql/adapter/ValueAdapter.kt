/*
 * Maps SalePrice4 to and from a JSON object that holds one optional number under the key value.
 */
package app.graphql.adapter

import app.content.SalePrice4
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import l6.a_2
import l6.j_2

public object ValueAdapter : a_2<SalePrice4> {
  public val KEYS = listOf("value")

  override fun D(reader: JsonReader, customScalarAdapters: j_2):
      SalePrice4 {
    var `value`: Double? = null

    // An absent key leaves value null, and a repeated key keeps the last number read.
    while (reader.selectName(KEYS) == 0) {
      value = Adapters.NullableDoubleAdapter.D(reader, customScalarAdapters) as Double?
    }

    return SalePrice4(
	`value` = `value`
)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    `value`: SalePrice4
  ) {
    // The name is written even when value is null.
    writer.name("value")
    Adapters.NullableDoubleAdapter.i(writer, customScalarAdapters, value.`value`)
  }
}
