/*
 * Maps a JSON object with integer "day" and "month" keys to a BirthDate and back, and both keys
 * are required.
 */
package app.graphql.adapter

import app.content.BirthDate
import app.support.AppText
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

object DayMonthAdapter : FieldResolver<BirthDate> {
    val RESPONSE_NAMES = listOf("day", "month")

    override fun resolveField(reader: JsonReader, customScalarAdapters: ExecutionContext): BirthDate {
        var _day: Int? = null
        var _month: Int? = null
        // A key seen twice keeps its last value, and any other selectName result ends the loop.
        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _day = Adapters.IntAdapter.resolveField(reader, customScalarAdapters)
                1 -> _month = Adapters.IntAdapter.resolveField(reader, customScalarAdapters)
                else -> break
            }
        }
        // Fields may arrive in either order, so presence is checked only after the loop. With both
        // keys missing, "day" is the name passed to AppText.missingField because it is checked
        // first. Input {"day": 5, "month": 12} gives BirthDate(day = 5, month = 12).
        val day = _day ?: AppText.missingField(reader, "day")
        val month = _month ?: AppText.missingField(reader, "month")
        return BirthDate(
          day = day,
          month = month
        )
    }

    override fun emitResult(
        writer: JsonWriter,
        customScalarAdapters: ExecutionContext,
        value: BirthDate
    ) {
        writer.name("day")
        Adapters.IntAdapter.emitResult(writer,customScalarAdapters, value.day)
        writer.name("month")
        Adapters.IntAdapter.emitResult(writer,customScalarAdapters, value.month)
    }
}
