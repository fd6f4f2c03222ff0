package jo

import datetime.Date2
import java.time.LocalDate
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/** A [Date2] as its ISO-8601 text, such as "2024-05-01". */
object DateSerializer : KSerializer<Date2> {
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("datetime.Date2", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: Date2) = encoder.encodeString(value.toString())

    override fun deserialize(decoder: Decoder): Date2 = Date2(LocalDate.parse(decoder.decodeString()))
}
