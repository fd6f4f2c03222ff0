/*
 * Converts AppPrefs to and from a structured format, using a single optional element,
 * hideCouponField, at index 0. Serialize writes the Boolean only when it is non-null or when the
 * format asks for defaults. Deserialize starts from null, so an empty object decodes to
 * AppPrefs(null).
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package basket.response

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
internal object AppPrefsSerializer : GeneratedSerializer<AppPrefs> {
    /**
     * The count is 1, matching the single addElement call, and its true flag lets the key be
     * absent.
     */
    override val descriptor: SerialDescriptor =
        PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.basket.network.model.response.AppPrefs",
            this, 1)
        .also {
            it.addElement("hideCouponField", true)
        }

    override fun serialize(encoder: Encoder, value: AppPrefs) {
        val compositeOutput = encoder.beginStructure(descriptor)
        // null fields are written only when the format asks for defaults
        if (compositeOutput.shouldEncodeElementDefault(descriptor, 0) || value.hideCouponField != null)
            compositeOutput.encodeNullableSerializableElement(descriptor, 0,
                Boolean.serializer(), value.hideCouponField)
        compositeOutput.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): AppPrefs {
        var hideCouponField: Boolean? = null
        val input = decoder.beginStructure(descriptor)
        // For {"hideCouponField":true}, the loop sees index 0 and then DECODE_DONE. Any other
        // index throws UnknownFieldException.
        loop@ while (true) {
            when (val index = input.decodeElementIndex(descriptor)) {
                CompositeDecoder.DECODE_DONE -> break@loop
                0 -> {
                    hideCouponField = input.decodeNullableSerializableElement(descriptor, 0,
                        Boolean.serializer(), hideCouponField)
                }
                else -> throw UnknownFieldException(index)
            }
        }
        input.endStructure(descriptor)
        // Built only after endStructure, from whatever value the loop last decoded.
        return AppPrefs(hideCouponField)
    }

    public override fun typeParametersSerializers(): Array<KSerializer<*>> = emptyArray()

    /**
     * A single entry for index 0, nullable because hideCouponField may be null.
     */
    public override fun childSerializers(): Array<KSerializer<*>> = arrayOf<KSerializer<*>>(Boolean.serializer().nullable)
}
