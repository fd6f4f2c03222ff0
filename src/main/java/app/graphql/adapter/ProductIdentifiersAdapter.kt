/*
 * Reads a JSON object of five optional strings, description, designatedList, iln, sds and upc,
 * into Ingredients2, and writes the same five pairs back in list order. No key is required, so an
 * empty object yields an Ingredients2 with every field null.
 */
package app.graphql.adapter

import app.content.Ingredients2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ProductIdentifiersAdapter : FieldResolver<Ingredients2> {
    /**
     * Each name's position is the index selectName reports, matched by the branch of the same
     * number in resolveField.
     */
    val RESPONSE_NAMES = listOf("description", "designatedList", "iln", "sds", "upc")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Ingredients2 {
        var _description: String? = null
        var _designatedList: String? = null
        var _iln: String? = null
        var _sds: String? = null
        var _upc: String? = null
        while (true) {
            // A key repeated in the input overwrites the earlier value, and any result outside
            // 0..4 ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _description = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                1 -> _designatedList = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                2 -> _iln = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                3 -> _sds = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                4 -> _upc = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // Values pass straight through with no presence check.
        return Ingredients2(
          description = _description,
          designatedList = _designatedList,
          iln = _iln,
          sds = _sds,
          upc = _upc
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: Ingredients2
    ) {
        // Every key is emitted even when its value is null, so the output always has all five
        // names.
        writer.name("description")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.description)
        writer.name("designatedList")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.designatedList)
        writer.name("iln")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.iln)
        writer.name("sds")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.sds)
        writer.name("upc")
        Adapters.NullableStringAdapter.emitResult(writer,customScalarAdapters, value.upc)
    }
}
