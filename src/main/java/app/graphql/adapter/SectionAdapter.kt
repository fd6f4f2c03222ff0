/*
 * Converts a modular page section between JSON and ModularBlock1. A section has an id, an optional
 * type string, an optional position and a required list of components, each decoded and encoded by
 * ContainerAdapter. uid and componentList are the fields checked once reading is done.
 */
package app.graphql.adapter

import app.content.ModularBlock1
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters.NullableIntAdapter
import graphql.core.Adapters.NullableStringAdapter
import graphql.core.Adapters.StringAdapter
import graphql.core.Adapters.list
import graphql.core.Adapters.obj
import graphql.core.ExecutionContext
import graphql.core.FieldResolver
import graphql.errors.FieldErrors.missingField

object SectionAdapter : FieldResolver<ModularBlock1> {
  val RESPONSE_NAMES =
      listOf("uid", "contentTypeUid", "position", "componentList")

  override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): ModularBlock1 {
    var uid: String? = null
    var contentTypeUid: String? = null
    var position: Int? = null
    var componentList: List<*>? = null
    while (true) {
      when (reader.selectName(RESPONSE_NAMES)) {
        // uid is the only string read with StringAdapter; contentTypeUid accepts null.
        0 -> uid = StringAdapter.decode(reader, customScalarAdapters)
        1 -> contentTypeUid = NullableStringAdapter.decode(reader, customScalarAdapters)
        2 -> position = NullableIntAdapter.decode(reader, customScalarAdapters)
        // Neither the list nor its elements are wrapped in nullable, unlike the nested fields of
        // the other adapters here.
        3 -> componentList = list(obj(ContainerAdapter, true)).decode(reader, customScalarAdapters)
        else -> break
      }
    }
    if (uid == null) {
      missingField(reader, "uid")
    }
    // Input without "componentList" leaves it null, and it is passed to missingField.
    // {"uid":"s1","componentList":[]} passes both checks with an empty list.
    if (componentList == null) {
      missingField(reader, "componentList")
    }
    return ModularBlock1(
      uid =  uid,
      contentTypeUid =  contentTypeUid,
      position =  position,
      componentList =  componentList as ArrayList<*>
    )
  }

  override fun emitResult(
    writer: JsonWriter,
    customScalarAdapters: ExecutionContext,
    `value`: ModularBlock1,
  ) {
    // The writer must already be inside an object, and keys follow the RESPONSE_NAMES order.
    writer.name("uid")
    StringAdapter.encode(writer, customScalarAdapters, value.uid)

    writer.name("contentTypeUid")
    NullableStringAdapter.encode(writer, customScalarAdapters, value.contentTypeUid)

    writer.name("position")
    NullableIntAdapter.encode(writer, customScalarAdapters, value.position)

    writer.name("componentList")
    list(obj(ContainerAdapter, true)).emitResult(writer, customScalarAdapters, value.componentList as List<app.content.ComponentList>)
  }
}
