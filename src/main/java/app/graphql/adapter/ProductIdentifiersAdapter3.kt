/*
 * Converts an object of five optional strings (description, designatedList, iln, sds and upc) to
 * the Ingredients type and back. resolveField gathers whichever of these keys the object holds
 * into locals and builds Ingredients from them, leaving any absent one null. emitResult writes the
 * five names in the same order as RESPONSE_KEYS.
 */
package app.graphql.adapter

import app.content.Ingredients
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ProductIdentifiersAdapter3 : FieldResolver<Ingredients> {
  /**
   * Each entry's index is the number that selectName returns and the when in resolveField switches
   * on, so the two must change together.
   */
  val RESPONSE_KEYS: List<String> =
    listOf(
      "description",
      "designatedList",
      "iln",
      "sds",
      "upc"
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Ingredients {
    var description: String? = null
    var designatedList: String? = null
    var iln: String? = null
    var sds: String? = null
    var upc: String? = null

    // No field is required, so there is no missing-field fallback after the loop, which ends at
    // the first index outside 0 to 4.
    while (true) {
      when (reader.selectName(RESPONSE_KEYS)) {
        0 -> description = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        1 -> designatedList = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> iln = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        3 -> sds = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        4 -> upc = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        else -> break
      }
    }
    return Ingredients(
      description = description,
      designatedList = designatedList,
      iln = iln,
      sds = sds,
      upc = upc
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Ingredients
  ) {
    writer.name("description")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.description)

    writer.name("designatedList")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.designatedList)

    writer.name("iln")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.iln)

    writer.name("sds")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.sds)

    writer.name("upc")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.upc)
  }
}
