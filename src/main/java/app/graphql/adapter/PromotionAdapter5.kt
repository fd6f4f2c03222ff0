/*
 * Reads and writes a promotion record of four optional strings plus three nested values: a
 * nullable list of nullable price entries (PriceAdapter9), a link (NavigationLinkAdapter) and a
 * product-list page (CategoryPickerAdapter6). resolveField stores each field by its RESPONSE_NAMES
 * index. It returns PromotionWithLink as soon as selectName yields an index with no branch, so
 * absent fields stay null and none is required. emitResult writes all seven names in
 * RESPONSE_NAMES order, each with the same adapter chain that reads it.
 */
package app.graphql.adapter

import app.content.Link6
import app.content.PriceDollarCent
import app.content.ProductListPageData
import app.content.PromotionWithLink
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object PromotionAdapter5 : FieldResolver<PromotionWithLink> {
  /**
   * Index order decides the branch: formHeadline 0, promotionHeadline 1, type 2, price 3, urgency
   * 4, link 5, productListPage 6. Adding a name needs a branch with the same index.
   */
  val RESPONSE_NAMES =
    listOf(
      "formHeadline",
      "promotionHeadline",
      "type",
      "price",
      "urgency",
      "link",
      "productListPage",
    )

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext):
      PromotionWithLink {
    var formHeadline: String? = null
    var promotionHeadline: String? = null
    var type: String? = null
    // Null when price is absent; through the nested nullable wrappers, entries inside the list can
    // be null too.
    var price: List<PriceDollarCent?>? = null
    var urgency: String? = null
    var link: Link6? = null
    var productListPage: ProductListPageData? = null
    while (
      true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        0 ->
          formHeadline =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        1 ->
          promotionHeadline =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        2 ->
          type =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        // The outer nullable covers the whole list and the inner one single entries. The result is
        // cast to List<PriceDollarCent?>? to fit the variable.
        3 ->
          price =
            Adapters.nullable(
                Adapters.list(
                  Adapters.nullable(
                    Adapters.obj(
                      PriceAdapter9,
                      false,
                    )
                  )
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              ) as List<PriceDollarCent?>?
        4 ->
          urgency =
            Adapters.NullableStringAdapter.resolveField(
              reader,
              customScalarAdapters,
            )
        // Cast to Link6? to fit the local variable; NavigationLinkAdapter reads the link object's
        // own fields.
        5 ->
          link =
            Adapters.nullable(
                Adapters.obj(
                  NavigationLinkAdapter,
                  false,
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              ) as Link6?
        6 ->
          productListPage =
            Adapters.nullable(
                Adapters.obj(
                  CategoryPickerAdapter6,
                  false,
                )
              )
              .resolveField(
                reader,
                customScalarAdapters,
              )
        else ->
          return PromotionWithLink(
            formHeadline = formHeadline,
            promotionHeadline = promotionHeadline,
            type = type,
            price = price,
            urgency = urgency,
            link = link,
            productListPage = productListPage,
          )
      }
    }
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    value: PromotionWithLink,
  ) {
    writer.name("formHeadline")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.formHeadline,
    )
    writer.name("promotionHeadline")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.promotionHeadline,
    )
    writer.name("type")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.type,
    )
    // price is cast to List<PriceDollarCent?>? before writing, matching the type read in branch 3.
    writer.name("price")
    Adapters.nullable(
        Adapters.list(
          Adapters.nullable(
            Adapters.obj(
              PriceAdapter9,
              false,
            )
          )
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.price as List<app.content.PriceDollarCent?>?,
      )
    writer.name("urgency")
    Adapters.NullableStringAdapter.write(
      writer,
      customScalarAdapters,
      value.urgency,
    )
    writer.name("link")
    Adapters.nullable(
        Adapters.obj(
          NavigationLinkAdapter,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.link,
      )
    // Written with the same nullable CategoryPickerAdapter6 chain used in branch 6, so the output
    // reads back into productListPage.
    writer.name("productListPage")
    Adapters.nullable(
        Adapters.obj(
          CategoryPickerAdapter6,
          false,
        )
      )
      .write(
        writer,
        customScalarAdapters,
        value.productListPage,
      )
  }
}
