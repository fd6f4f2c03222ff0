// The descriptor and string serializer are the library's @PublishedApi internals, as plugin-generated serializers use them.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.loyalty

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer

/**
 * Converts ModuleLinkApiModel to and from a structured format such as JSON, through the library's
 * encoder and decoder, using the three element slots laid out in the descriptor.
 */
@OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)
object ModuleLinkApiModelSerializer : GeneratedSerializer<app.loyalty.ModuleLinkApiModel> {
    /**
     * The element order fixes the indices 0, 1 and 2 that deserialize, serialize and
     * childSerializers all rely on, so adding or reordering an element means changing all four
     * together.
     */
    override val descriptor: SerialDescriptor = run {
        val serialName: kotlin.String = "com.dorsazo.bbw.repository.module.network.model.response.ModuleLinkApiModel"
        val elementsCount: kotlin.Int = 3
        PluginGeneratedSerialDescriptor(serialName = serialName, generatedSerializer = this,
                elementsCount = elementsCount).apply {
            // Marking every element optional lets the decoder accept input that lacks any of these
            // keys instead of failing; the snake_case names are the keys read and written, not the
            // property names.
            addElement(name = "click_behaviour_type", isOptional = true)
            addElement(name = "href", isOptional = true)
            addElement(name = "title", isOptional = true)
        }
    }


    override fun deserialize(decoder: Decoder): app.loyalty.ModuleLinkApiModel {
        // Bit mask of the elements actually read: 1 for click_behaviour_type, 2 for href and 4 for
        // title, so input holding only href and title leaves it at 6.
        var flags: kotlin.Int = 0
        var clickBehaviourTypeValue: kotlin.String? = null
        var hrefValue: kotlin.String? = null
        var titleValue: kotlin.String? = null
        val input: CompositeDecoder = decoder.beginStructure(descriptor = descriptor)
        var loop: kotlin.Boolean = true
        while (loop) {
            // Elements may arrive in any order; the decoder returns -1 once the structure has no
            // more of them.
            val index: kotlin.Int = input.decodeElementIndex(descriptor = descriptor)
            when (index) {
                -1 -> {
                    loop = false
                }
                0 -> {
                    // Passing the earlier value lets the decoder deal with a key that appears
                    // twice; an explicit null in the input stores null but still sets the bit.
                    clickBehaviourTypeValue = input.decodeNullableSerializableElement(descriptor = descriptor,
                            index = 0, deserializer = StringSerializer, previousValue = clickBehaviourTypeValue)
                    flags = flags or 1
                }
                1 -> {
                    hrefValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 1,
                            deserializer = StringSerializer, previousValue = hrefValue)
                    flags = flags or 2
                }
                2 -> {
                    titleValue = input.decodeNullableSerializableElement(descriptor = descriptor, index = 2,
                            deserializer = StringSerializer, previousValue = titleValue)
                    flags = flags or 4
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Closing the structure after the loop lets the decoder consume the end of the object
        // before the enclosing reader continues.
        input.endStructure(descriptor = descriptor)
        // The model is built with its no-argument constructor and its vars are filled afterwards.
        // An element whose bit is clear ends up null, the same as its default, so {"href":"/a"}
        // gives flags 2 and a model with only href set.
        val result: app.loyalty.ModuleLinkApiModel = app.loyalty.ModuleLinkApiModel().apply {
            if (flags and 1 == 0) {
                clickBehaviourType = null
            }
            else {
                clickBehaviourType = clickBehaviourTypeValue
            }
            if (flags and 2 == 0) {
                href = null
            }
            else {
                href = hrefValue
            }
            if (flags and 4 == 0) {
                title = null
            }
            else {
                title = titleValue
            }
        }
        return result
    }


    /**
     * A null property is written only when the format asks for defaults to be encoded, so under a
     * default Json setup a model with a null title comes out with no title key.
     */
    override fun serialize(encoder: Encoder, `value`: app.loyalty.ModuleLinkApiModel) {
        val output: CompositeEncoder = encoder.beginStructure(descriptor = descriptor)
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 0) || value.clickBehaviourType != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 0,
                    serializer = StringSerializer, value = value.clickBehaviourType)
        }
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 1) || value.href != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 1,
                    serializer = StringSerializer, value = value.href)
        }
        if (output.shouldEncodeElementDefault(descriptor = descriptor, index = 2) || value.title != null) {
            output.encodeNullableSerializableElement(descriptor = descriptor, index = 2,
                    serializer = StringSerializer, value = value.title)
        }
        // This closing call matches the beginStructure above.
        output.endStructure(descriptor = descriptor)
    }


    /**
     * The descriptor asks this for its element types, so the entries must follow the descriptor's
     * order and be nullable to match the String? properties.
     */
    override fun childSerializers(): kotlin.Array<KSerializer<*>> {
        return arrayOf<KSerializer<*>>(StringSerializer.nullable,
                StringSerializer.nullable,
                StringSerializer.nullable)
    }


    /**
     * ModuleLinkApiModel has no type parameters, so there is nothing to supply.
     */
    override fun typeParametersSerializers(): kotlin.Array<KSerializer<*>> {
        return emptyArray()
    }

}
