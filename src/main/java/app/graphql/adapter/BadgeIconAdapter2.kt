/*
 * Converts a badge icon placement (position, enable flag and image file) between JSON and
 * BadgeIconPlacementInfo. resolveField reads names until none of the three matches, then builds
 * the value from whatever was seen, leaving absent fields null; emitResult writes all three names
 * in list order. The position is a nested object handled by LabelValueAdapter3.
 */
package app.graphql.adapter

import app.content.BadgeIconPlacementInfo
import app.content.BadgePositionValue
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object BadgeIconAdapter2 : FieldResolver<Any?> {
    /**
     * Index order must match the branches in resolveField: 0 position, 1 enable flag, 2 image
     * file.
     */
    val RESPONSE_NAMES = listOf("badgeIconPosition", "badgeIconEnable", "badgeIconImageFile")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any? {
        var _badgeIconPosition: BadgePositionValue? = null
        var _badgeIconEnable: Boolean? = null
        var _badgeIconImageFile: String? = null
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A JSON null position stays null; otherwise LabelValueAdapter3 reads the nested
                // object.
                0 -> _badgeIconPosition = Adapters.nullable(Adapters.obj(LabelValueAdapter3, false)).resolveField(reader, customScalarAdapters) as BadgePositionValue?
                1 -> _badgeIconEnable = Adapters.BooleanAdapter.resolveField(reader, customScalarAdapters) as Boolean?
                2 -> _badgeIconImageFile = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                else -> return BadgeIconPlacementInfo(badgeIconPosition = _badgeIconPosition, badgeIconEnable = _badgeIconEnable, badgeIconImageFile = _badgeIconImageFile)
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        // Anything other than a BadgeIconPlacementInfo fails this cast with a ClassCastException.
        val v = value as BadgeIconPlacementInfo
        writer.name("badgeIconPosition")
        Adapters.nullable(Adapters.obj(LabelValueAdapter3, false)).emitResult(writer, customScalarAdapters, v.badgeIconPosition)
        writer.name("badgeIconEnable")
        Adapters.BooleanAdapter.emitResult(writer, customScalarAdapters, v.badgeIconEnable)
        writer.name("badgeIconImageFile")
        Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.badgeIconImageFile)
    }
}
