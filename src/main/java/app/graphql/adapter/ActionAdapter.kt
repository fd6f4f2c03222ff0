/*
 * Converts a JSON object with actionType, component, actionEvents and items into a Recommendation
 * and back. resolveField walks the object's names, stores each matched value in its own local, and
 * builds the Recommendation once selectName gives no listed index; emitResult writes the same four
 * names in list order. Items are nested objects handled one by one through RecommendationAdapter2.
 */
package app.graphql.adapter


import app.content.Item as RecommendationItem
import app.content.Recommendation
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object ActionAdapter:FieldResolver<Any?> {
    /**
     * Each name's position is the branch number in resolveField: 0 is actionType and 3 is items,
     * so reordering this list means renumbering the branches.
     */
    val RESPONSE_NAMES = listOf("actionType", "component", "actionEvents", "items")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): Any? {
        var _actionType: String? = null
        var _component: String? = null
        var _actionEvents: List<String?>? = null
        var _items: List<RecommendationItem?>? = null
        // Fields may come in any order; an absent field stays null, and a name seen twice keeps
        // the later value.
        while (true) {
            // Any result outside 0 to 3 returns the Recommendation built from what was read so
            // far.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _actionType = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                1 -> _component = Adapters.StringAdapter.resolveField(reader, customScalarAdapters) as String?
                2 -> _actionEvents = Adapters.nullable(Adapters.list(Adapters.StringAdapter)).resolveField(reader, customScalarAdapters) as List<String?>?
                3 -> _items = Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RecommendationAdapter2, false)))).resolveField(reader, customScalarAdapters) as List<RecommendationItem?>?
                else -> return Recommendation(actionType = _actionType, component = _component, actionEvents = _actionEvents, items = _items)
            }
        }
    }

    override fun emitResult(writer: JsonWriter, customScalarAdapters: ExecutionContext, value: Any?) {
        // Any value that is not a Recommendation fails this cast with a ClassCastException.
        val v = value as Recommendation
        writer.name("actionType")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.actionType)
            writer.name("component")
            Adapters.StringAdapter.emitResult(writer, customScalarAdapters, v.component)
            writer.name("actionEvents")
            Adapters.nullable(Adapters.list(Adapters.StringAdapter)).emitResult(writer, customScalarAdapters, v.actionEvents as List<String>?)
            writer.name("items")
            // The list may be null and so may each element; non-null elements are written by
            // RecommendationAdapter2.
            Adapters.nullable(Adapters.list(Adapters.nullable(Adapters.obj(RecommendationAdapter2, false)))).emitResult(writer, customScalarAdapters, v.items as List<app.content.Item?>?)
    }
}
