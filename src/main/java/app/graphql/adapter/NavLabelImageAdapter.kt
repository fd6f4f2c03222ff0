/*
 * Maps a JSON object with a navLabel string and a nested productImageOverride object to a
 * NavigationItemImage and back. The nested object goes to UrlAdapter9 through nullable and obj
 * wrappers on both the read and write paths, so the two sides agree on its shape. navLabel uses
 * the nullable string adapter. Neither key is required, and a missing key leaves its field null.
 */
package app.graphql.adapter

import app.content.NavigationItemImage
import app.content.ProductImageOverride3
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object NavLabelImageAdapter : FieldResolver<Any?> {
  val FIELD_NAMES = listOf(
    "navLabel",
    "productImageOverride"
  )

  override fun resolveField(reader: JsonReader,
                            customScalarAdapters: ExecutionContext): NavigationItemImage {
    var navLabel: String? = null
    var productImageOverride: ProductImageOverride3? = null

    while(true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> navLabel =
            Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        // The wrapper's result is assigned without a cast, so its type must already match
        // ProductImageOverride3.
        1 -> productImageOverride =
            Adapters.nullable(Adapters.obj(UrlAdapter9, false)).resolveField(reader,
                customScalarAdapters)
        else -> break
      }
    }

    return NavigationItemImage(
        navLabel = navLabel,
        productImageOverride = productImageOverride
    )
  }

  override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext,
                          value: Any?) {
    value as NavigationItemImage
    writer.name("navLabel")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, value.navLabel)
    writer.name("productImageOverride")
    Adapters.nullable(Adapters.obj(UrlAdapter9, false)).emitResult(writer,
        customScalarAdapters, value.productImageOverride)
  }
}
