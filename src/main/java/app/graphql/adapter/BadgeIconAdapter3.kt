/*
 * Converts a badge-icon JSON object to a BadgeIcon2 and back. resolveField accepts the four names
 * in any order and fills local variables. emitResult writes the same four names in a fixed order.
 * All four fields are nullable, so any field that is absent simply stays null.
 */
package app.graphql.adapter

import app.content.BadgeIcon2
import app.content.BadgeIconPosition
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object BadgeIconAdapter3 : FieldResolver<BadgeIcon2> {
    /**
     * Each name's position in this list is the index matched by the when branches in resolveField,
     * so reordering the list means renumbering those branches.
     */
    val RESPONSE_FIELDS = listOf("badgeIconEnable", "badgeIconImageFile", "badgeIconPlacement", "badgeIconPosition")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): BadgeIcon2 {
        var badgeIconEnable: Boolean? = null
        var badgeIconImageFile: String? = null
        var badgeIconPlacement: String? = null
        var badgeIconPosition: BadgeIconPosition? = null
        loop@ while (true) {
            // Any index other than 0 to 3 ends the loop. A name that appears twice overwrites the
            // earlier value.
            when (reader.selectName(RESPONSE_FIELDS)) {
                0 -> badgeIconEnable = Adapters.NullableBooleanAdapter.read(reader, customScalarAdapters)
                1 -> badgeIconImageFile = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                2 -> badgeIconPlacement = Adapters.NullableStringAdapter.read(reader, customScalarAdapters)
                // This LabelValueAdapter chain must match the chain emitResult uses for the same
                // field.
                3 -> badgeIconPosition = Adapters.nullable(Adapters.obj(LabelValueAdapter, false)).read(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return BadgeIcon2(badgeIconEnable, badgeIconImageFile, badgeIconPlacement, badgeIconPosition)
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: BadgeIcon2) {
        val value2: BadgeIcon2 = value
        // Neither method opens or closes the JSON object itself. The caller does that around these
        // name/value pairs.
        writer.name("badgeIconEnable")
        Adapters.NullableBooleanAdapter.write(writer, customScalarAdapters, value2.badgeIconEnable)
        writer.name("badgeIconImageFile")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.badgeIconImageFile)
        writer.name("badgeIconPlacement")
        Adapters.NullableStringAdapter.write(writer, customScalarAdapters, value2.badgeIconPlacement)
        writer.name("badgeIconPosition")
        Adapters.nullable(Adapters.obj(LabelValueAdapter, false)).write(writer, customScalarAdapters, value2.badgeIconPosition)
    }
}
