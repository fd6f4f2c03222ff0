/*
 * Converts a badge icon object between JSON and BadgeIcon. D reads up to three named fields into
 * locals and builds the result when the field loop ends. i writes the same three names back in a
 * fixed order. Both methods use the same nullable scalar adapter for each field, so a field read
 * as null is written back as null.
 */
package app.graphql.adapter

import app.content.BadgeIcon
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object BadgeIconAdapter : l6.a_2<Any> {
  /**
   * Positions in this list are the indices that D's when branches match, so reordering it remaps
   * fields; for example "badgeIconPlacement" at index 2 lands in badgeIconPlacement.
   */
  @JvmField
  val FIELD_NAMES = listOf("badgeIconImageFile", "badgeIconEnable", "badgeIconPlacement")

  override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): BadgeIcon {
    var badgeIconImageFile: String? = null
    var badgeIconEnable: Boolean? = null
    var badgeIconPlacement: String? = null

    while (true) {
      when (reader.selectName(FIELD_NAMES)) {
        0 -> badgeIconImageFile = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        1 -> badgeIconEnable = Adapters.NullableBooleanAdapter.D(reader, customScalarAdapters) as Boolean?
        2 -> badgeIconPlacement = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
        else -> {
          return BadgeIcon(
              badgeIconImageFile = badgeIconImageFile,
              badgeIconEnable = badgeIconEnable,
              badgeIconPlacement = badgeIconPlacement,
          )
        }
      }
    }
  }

  override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
    val v = value as BadgeIcon
    writer.name("badgeIconImageFile")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.badgeIconImageFile)
    writer.name("badgeIconEnable")
    Adapters.NullableBooleanAdapter.i(writer, customScalarAdapters, v.badgeIconEnable)
    writer.name("badgeIconPlacement")
    Adapters.NullableStringAdapter.i(writer, customScalarAdapters, v.badgeIconPlacement)
  }
}
