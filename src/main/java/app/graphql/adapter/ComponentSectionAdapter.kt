/*
 * Maps a modular block response to ModularBlock and back, with uid and a nested componentList
 * handled by RecommendationTypeAdapter wrapped as a list of objects. fromJson collects fields into
 * locals, checks the two required ones, then constructs the block. toJson emits the four names in
 * responseNames order into the caller's open object.
 */
package app.graphql.adapter

import Jf.missingField
import app.content.ComponentList2
import app.content.ModularBlock
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapter
import graphql.core.CustomScalarAdapters
import graphql.core.NullableIntAdapter
import graphql.core.NullableStringAdapter
import graphql.core.StringAdapter
import graphql.core.list
import graphql.core.obj

object ComponentSectionAdapter : Adapter<ModularBlock> {
  val responseNames = listOf(
    "uid",
    "contentTypeUid",
    "position",
    "componentList"
  )

  override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): ModularBlock {
    var uid: String? = null
    var contentTypeUid: String? = null
    var position: Int? = null
    var componentList: List<ComponentList2>? = null

    while (true) {
      when (reader.selectName(responseNames)) {
        0 -> uid = StringAdapter.fromJson(reader, customScalarAdapters)
        1 -> contentTypeUid = NullableStringAdapter.fromJson(reader, customScalarAdapters)
        2 -> position = NullableIntAdapter.fromJson(reader, customScalarAdapters)
        // Each element of componentList is decoded by RecommendationTypeAdapter; an empty JSON
        // array yields an empty list, which passes the null check below.
        3 -> componentList = RecommendationTypeAdapter.obj(true).list().fromJson(
          reader,
          customScalarAdapters
        )
        else -> break
      }
    }

    if (uid == null) missingField(reader, "uid")
    // Both uid and componentList must be present; contentTypeUid and position may stay null.
    if (componentList == null) missingField(reader, "componentList")

    // ArrayList copies the decoded list, so the block holds its own mutable list rather than the
    // one the list adapter returned.
    return ModularBlock(
      uid = uid,
      contentTypeUid = contentTypeUid,
      position = position,
      componentList = ArrayList(componentList)
    )
  }

  override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: ModularBlock) {
    writer.name("uid")
    StringAdapter.toJson(writer, customScalarAdapters, value.uid)
    writer.name("contentTypeUid")
    NullableStringAdapter.toJson(writer, customScalarAdapters, value.contentTypeUid)
    writer.name("position")
    NullableIntAdapter.toJson(writer, customScalarAdapters, value.position)
    writer.name("componentList")
    // Each element is cast to ComponentList2 before encoding; an element of another type throws
    // ClassCastException here.
    RecommendationTypeAdapter.obj(true).list().toJson(
      writer,
      customScalarAdapters,
      value.componentList.map { it as ComponentList2 }
    )
  }
}
