/*
 * Builds RealTimeProductListData from a JSON object with productName and three nested objects, and
 * writes it back. Each nested entry has its own adapter: availability uses
 * DeliveryOptionsAdapter2, listPrice uses DoubleValueAdapter3 and salePrice uses ValueAdapter,
 * each wrapped in Adapters.nullable. D and i use the same adapter for each field, so reading and
 * writing stay symmetric.
 */
package app.graphql.adapter

import app.content.Availability4
import app.content.RealTimeProductListData
import app.content.SalePrice4
import app.content.ListPrice1
import l6.a_2
import graphql.core.Adapters
import l6.j_2
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object ProductSummaryAdapter : a_2<RealTimeProductListData> {

  val RESPONSE_NAMES = listOf("productName", "availability", "listPrice", "salePrice")

  override fun D(reader: JsonReader, customScalarAdapters: j_2): RealTimeProductListData {
    var productName: String? = null
    var availability: Availability4? = null
    var listPrice: ListPrice1? = null
    var salePrice: SalePrice4? = null
    while (true) {
     when(reader.selectName(RESPONSE_NAMES)) {
       0 -> productName = Adapters.NullableStringAdapter.D(reader, customScalarAdapters)
       1 -> availability = Adapters.nullable(Adapters.obj(DeliveryOptionsAdapter2, false)).D(reader, customScalarAdapters)
       // Only the listPrice result is cast, to ListPrice1; the other two are assigned directly.
       2 -> listPrice = Adapters.nullable(Adapters.obj(DoubleValueAdapter3, false)).D(reader, customScalarAdapters) as ListPrice1?
       3 -> salePrice = Adapters.nullable(Adapters.obj(ValueAdapter, false)).D(reader, customScalarAdapters)
       else -> break
     }
    }
    // Any of the four entries missing from the JSON reaches the constructor as null; none of them
    // is checked as required.
    return RealTimeProductListData(productName, availability, listPrice, salePrice)
  }

  override fun i(
    writer: JsonWriter,
    customScalarAdapters: j_2,
    value: RealTimeProductListData,
  ) {
    writer.name("productName")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, value.productName)
    writer.name("availability")
    Adapters.nullable(Adapters.obj(DeliveryOptionsAdapter2, false)).i(writer, customScalarAdapters, value.availability)
    writer.name("listPrice")
    Adapters.nullable(Adapters.obj(DoubleValueAdapter3, false)).i(writer, customScalarAdapters, value.listPrice)
    writer.name("salePrice")
    Adapters.nullable(Adapters.obj(ValueAdapter, false)).i(writer, customScalarAdapters, value.salePrice)
  }
}
