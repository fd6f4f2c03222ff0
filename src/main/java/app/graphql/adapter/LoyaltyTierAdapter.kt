/*
 * Reads and writes a MembershipTier from the optional fields name, benefits and pointsThreshold,
 * matched by their index in RESPONSE_NAMES.
 */
package app.graphql.adapter

import app.content.MembershipTier
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters

object LoyaltyTierAdapter : l6.a_2<Any> {
    val RESPONSE_NAMES = listOf("name", "benefits", "pointsThreshold")

    override fun D(reader: JsonReader, customScalarAdapters: l6.j_2): Any {
        var name: String? = null
        var benefits: List<String>? = null
        var pointsThreshold: Int? = null

        // benefits, at index 1, is a nullable list whose elements each pass through the non-null
        // StringAdapter. A JSON null gives a null list, while ["a","b"] gives a two-element list.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> name = Adapters.NullableStringAdapter.D(reader, customScalarAdapters) as String?
                1 -> benefits = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).D(reader, customScalarAdapters) as List<String>?
                2 -> pointsThreshold = Adapters.NullableIntAdapter.D(reader, customScalarAdapters) as Int?
                else -> break
            }
        }

        // Missing keys leave their values null, so an empty object gives MembershipTier(null,
        // null, null).
        return MembershipTier(name, benefits, pointsThreshold)
    }

    override fun i(writer: JsonWriter, customScalarAdapters: l6.j_2, value: Any) {
        val _value = value as MembershipTier
        writer.name("name")
        Adapters.NullableStringAdapter.i(writer, customScalarAdapters, _value.name)
        writer.name("benefits")
        // The cast to List<String>? is unchecked; writing uses the same list-of-strings adapter
        // composition as reading.
        Adapters.nullable(Adapters.list(Adapters.StringAdapter)).i(writer, customScalarAdapters, _value.benefits as List<String>?)
        writer.name("pointsThreshold")
        Adapters.NullableIntAdapter.i(writer, customScalarAdapters, _value.pointsThreshold)
    }
}
