/*
 * Maps a product node with fourteen fields between JSON and Node. Scalars use the shared string,
 * double and boolean adapters, while nested parts are delegated to other adapters. Images go to
 * PathAdapter2 (imported as Images2Adapter), list prices to PriceAdapter11, promotions to
 * PromotionAdapter7, features to AutoRefreshAdapter2 and availability to AvailabilityAdapter2.
 * emitResult writes every field in fieldNames order; resolveField accepts them in any order and
 * checks only id and images. Each nested field uses the same adapter chain on both sides, so a
 * written node reads back to the same shape.
 */
package app.graphql.adapter

import app.content.AvailabilityDetails
import app.content.Images2
import app.graphql.adapter.PathAdapter2 as Images2Adapter
import app.content.Node
import app.content.Price
import app.content.ProductFeatures
import app.content.Promotion
import app.support.AppText
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductAdapter9 : FieldResolver<Any?> {
  /**
   * There are fourteen names, and index n is branch n in resolveField, so an appended field needs
   * a new branch with the next number.
   */
  val fieldNames = listOf("id", "name", "images", "listPrices", "productType",
    "productPromotion", "productFeatures", "availabilityDetails", "productBadgeIcon", "productBadgeData",
    "salePrice", "isMemberExclusive", "isGiftCard", "isVirtual")

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: Any?
  ) {
    // The cast throws if value is null or not a Node.
    val node = value as Node
    writer.name("id")
    Adapters.StringAdapter.emitResult(writer, customScalarAdapters, node.id)
    writer.name("name")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.name)
    writer.name("images")
    // images is not wrapped in Adapters.nullable, matching its required status in resolveField.
    Adapters.obj(Images2Adapter, false)
        .emitResult(writer, customScalarAdapters, node.images)
    writer.name("listPrices")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter11, false))))
        .emitResult(writer, customScalarAdapters, node.listPrices)
    writer.name("productType")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.productType)
    writer.name("productPromotion")
    Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter7, false))))
        .emitResult(writer, customScalarAdapters, node.productPromotion as List<app.content.ProductPromotion?>?)
    writer.name("productFeatures")
    Adapters.nullable(Adapters.obj(AutoRefreshAdapter2, false))
        .emitResult(writer, customScalarAdapters, node.productFeatures)
    writer.name("availabilityDetails")
    // AvailabilityAdapter2 is the only nested adapter in this file passed true as the second obj
    // argument, and resolveField uses the same flag.
    Adapters.nullable(Adapters.obj(AvailabilityAdapter2, true))
        .emitResult(writer, customScalarAdapters, node.availabilityDetails)
    writer.name("productBadgeIcon")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.productBadgeIcon)
    writer.name("productBadgeData")
    Adapters.NullableStringAdapter.emitResult(writer, customScalarAdapters, node.productBadgeData)
    writer.name("salePrice")
    Adapters.DoubleAdapter.emitResult(writer, customScalarAdapters, node.salePrice)
    writer.name("isMemberExclusive")
    Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, node.isMemberExclusive)
    writer.name("isGiftCard")
    Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, node.isGiftCard)
    writer.name("isVirtual")
    Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, node.isVirtual)
  }

  /**
   * Each selectName index stores into its own local, and unread fields stay null. Reading
   * {"images":{...},"id":"p1","isGiftCard":true} yields indices 2, 0 and 12. The result is a Node
   * with id "p1", those images, isGiftCard true and every other field null.
   */
  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Node {
    var id: String? = null
    var name: String? = null
    var images: Images2? = null
    var listPrices: List<Price?>? = null
    var productType: String? = null
    var productPromotion: List<Promotion?>? = null
    var productFeatures: ProductFeatures? = null
    var availabilityDetails: AvailabilityDetails? = null
    var productBadgeIcon: String? = null
    var productBadgeData: String? = null
    var salePrice: Double? = null
    var isMemberExclusive: Boolean? = null
    var isGiftCard: Boolean? = null
    var isVirtual: Boolean? = null
    while (true) {
      when (reader.selectName(fieldNames)) {
        0 -> id = Adapters.StringAdapter.resolveField(reader, customScalarAdapters)
        1 -> name = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        2 -> images = Adapters.obj(Images2Adapter, false)
            .resolveField(reader, customScalarAdapters)
        // Nested list results are cast to the list types that Node holds.
        3 -> listPrices = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PriceAdapter11, false))))
            .resolveField(reader, customScalarAdapters) as List<Price?>?
        4 -> productType = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        5 -> productPromotion = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(PromotionAdapter7, false))))
            .resolveField(reader, customScalarAdapters) as List<Promotion?>?
        6 -> productFeatures = Adapters.nullable(Adapters.obj(AutoRefreshAdapter2, false))
            .resolveField(reader, customScalarAdapters) as ProductFeatures?
        7 -> availabilityDetails = Adapters.nullable(Adapters.obj(AvailabilityAdapter2, true))
            .resolveField(reader, customScalarAdapters)
        8 -> productBadgeIcon = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        9 -> productBadgeData = Adapters.NullableStringAdapter.resolveField(reader, customScalarAdapters)
        10 -> salePrice = Adapters.DoubleAdapter.resolveField(reader, customScalarAdapters)
        11 -> isMemberExclusive = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
        12 -> isGiftCard = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
        13 -> isVirtual = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters)
        else -> {
          // Only id and images are checked; if either never arrived, AppText.missingField is
          // called with the reader and that field's name.
          return Node(
            id = id ?: AppText.missingField(reader, "id"),
            name = name,
            images = images ?: AppText.missingField(reader, "images"),
            listPrices = listPrices,
            productType = productType,
            productPromotion = productPromotion,
            productFeatures = productFeatures,
            availabilityDetails = availabilityDetails,
            productBadgeIcon = productBadgeIcon,
            productBadgeData = productBadgeData,
            salePrice = salePrice,
            isMemberExclusive = isMemberExclusive,
            isGiftCard = isGiftCard,
            isVirtual = isVirtual
          )
        }
      }
    }
  }
}
