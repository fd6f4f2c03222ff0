/*
 * Reads and writes an Availability whose only field, deliveryOptions, is a nested object handled
 * by AvailabilityAdapter3. The work sits in companion functions, so callers use readFrom and
 * writeTo without an instance of the abstract class.
 */
package app.graphql.adapter

import app.content.Availability
import app.content.DeliveryOptions5
import app.support.ParsingUtils
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import graphql.core.Adapters
import graphql.core.ExecutionContext
import graphql.core.FieldResolver

abstract class DeliveryOptionsAdapter4 : FieldResolver<Availability> {

    public companion object {
        private val FIELD_NAMES: List<String> = ParsingUtils.wrapSingleton("deliveryOptions")

        public fun readFrom(reader: JsonReader, customScalarAdapters: ExecutionContext):
            Availability {
          var _deliveryOptions: DeliveryOptions5? = null
          loop@ while (true) {
            when (reader.selectName(FIELD_NAMES)) {
              // deliveryOptions may be null; when present, its object goes through
              // AvailabilityAdapter3 and the loop then continues with any later names.
              0 -> _deliveryOptions =
                  Adapters.nullable(Adapters.obj(AvailabilityAdapter3, false)).resolveField(
                  reader, customScalarAdapters)
              else -> break@loop
            }
          }
          return Availability(
            deliveryOptions = _deliveryOptions
          )
        }

        public fun writeTo(
          writer: JsonWriter,
          customScalarAdapters: ExecutionContext,
          `value`: Availability
        ) {
          // The name is written even when the value is null, and the nullable wrapper decides how
          // that null is emitted.
          writer.name("deliveryOptions")
          Adapters.nullable(Adapters.obj(AvailabilityAdapter3, false)).emitResult(writer,
              customScalarAdapters, value.deliveryOptions)
        }
    }
}
