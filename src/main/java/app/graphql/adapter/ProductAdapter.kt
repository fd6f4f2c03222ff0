/*
 * Wraps an optional product object, handled by ProductAdapter3, in a ProductData. Reading stops at
 * the first selectName result other than 0, so an object without product yields ProductData(null).
 * Writing always emits the product name, with null when the value is absent.
 */
package app.graphql.adapter

import app.content.Product3
import app.content.ProductData
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.core.nullable
import graphql.core.obj

object ProductAdapter : FieldResolver<Any> {

    val RESPONSE_NAMES = listOf("product")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any {
        var product: Product3? = null

        while (reader.selectName(RESPONSE_NAMES) == 0) {
            // A repeated product field replaces the earlier value.
            product = nullable(obj(adapter = ProductAdapter3)).resolveField(reader, customScalarAdapters)
        }
        return ProductData(product)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any) {
        val productData = value as ProductData
        writer.name("product")
        nullable(obj(adapter = ProductAdapter3)).emitResult(writer, customScalarAdapters, productData.product)
    }
}
