/*
 * Serializer for SearchPageConfig with four optional elements: searchKey, fromExternalNav,
 * screenName and screenType. Element indices 0 to 3 link the descriptor, childSerializers, the
 * decode loop and the encode checks, so all four must keep the same order. Decoding fills absent
 * elements with "" or false. Encoding skips any element equal to that default unless the format
 * asks for defaults, so an all-default config round-trips through an empty structure.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package shop

import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor

        public object SearchPageSerializer : GeneratedSerializer<SearchPageConfig> {

        /**
         * The third argument declares the element count and must equal the four addElement calls
         * below.
         */
        override val descriptor: SerialDescriptor =
            PluginGeneratedSerialDescriptor(
                "com.dorsazo.bbw.shared.navigation.nativeCommerce.shop.ShopNativeCommerceRootComponent.Config.SearchPage",
                SearchPageSerializer,
                4
            )
                .apply {
                    // Every element is optional, matching the defaults applied after the decode
                    // loop.
                    addElement("searchKey", isOptional = true)
                    addElement("fromExternalNav", isOptional = true)
                    addElement("screenName", isOptional = true)
                    addElement("screenType", isOptional = true)
                }

        /**
         * Order follows the element indices: string, boolean, string, string.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer(), Boolean.serializer(), String.serializer(), String.serializer())

        override fun deserialize(decoder: Decoder): SearchPageConfig {
            val descriptor = descriptor

            // Bits record which elements were read: searchKey 1, fromExternalNav 2, screenName 4,
            // screenType 8. Reading only searchKey and screenType gives 1 or 8 = 9.
            var seen = 0
            var searchKey: String? = null
            // False is the default kept when element 1 never arrives.
            var fromExternalNav = false
            var screenName: String? = null
            var screenType: String? = null
            val composite = decoder.beginStructure(descriptor)
            while (true) {
                // The format may return elements in any order, so each one is handled by its index
                // until the decoder reports -1.
                val index = composite.decodeElementIndex(descriptor)

                // -1 means no elements remain; any index outside 0 to 3, such as an unknown name,
                // reaches the else branch and throws UnknownFieldException.
                when (index) {
                    -1 -> {
                        break
                    }
                    0 ->
                            {
                                searchKey =
                                    composite.decodeStringElement(
                                        descriptor,
                                        0
                                    )
                                seen = 1 or seen
                            }
                    1 ->
                            {
                                fromExternalNav =
                                    composite.decodeBooleanElement(
                                        descriptor,
                                        1
                                    )
                                seen = 2 or seen
                            }
                    2 ->
                            {
                                screenName =
                                    composite.decodeStringElement(
                                        descriptor,
                                        2
                                    )
                                seen = 4 or seen
                            }
                    3 ->
                            {
                                screenType =
                                    composite.decodeStringElement(
                                        descriptor,
                                        3
                                    )
                                seen = 8 or seen
                            }
                    else -> throw UnknownFieldException(index)
                }
            }
            // Closes the structure opened by beginStructure once every element has been consumed.
            composite.endStructure(descriptor)
            // Elements whose bit is clear take the class's defaults.
            return SearchPageConfig(searchKey ?: "", fromExternalNav, screenName ?: "", screenType ?: "")
        }

        /**
         * Writes only the elements that differ from their defaults, unless the format requests
         * defaults.
         */
        override fun serialize(encoder: Encoder, value: SearchPageConfig) {
            val descriptor = descriptor
            val composite = encoder.beginStructure(descriptor)
            // With defaults off, SearchPageConfig("shoes", false, "", "") encodes searchKey alone.
            if (
                        composite.shouldEncodeElementDefault(
                            descriptor,
                            0
                        ) || value.searchKey != ""
                    ) {
                composite.encodeStringElement(
                    descriptor,
                    0,
                    value.searchKey
                )
            }
            // False is the default, so only true is written unless defaults are requested.
            if (
                        composite.shouldEncodeElementDefault(
                            descriptor,
                            1
                        ) || value.fromExternalNav
                    ) {
                composite.encodeBooleanElement(
                    descriptor,
                    1,
                    value.fromExternalNav
                )
            }
            if (composite.shouldEncodeElementDefault(
                            descriptor,
                            2
                        ) || value.screenName != ""
            ) {
                composite.encodeStringElement(
                    descriptor,
                    2,
                    value.screenName
                )
            }
            if (composite.shouldEncodeElementDefault(
                            descriptor,
                            3
                        ) || value.screenType != ""
            ) {
                composite.encodeStringElement(
                    descriptor,
                    3,
                    value.screenType
                )
            }
            // Pairs with beginStructure above; no element is written after this.
            composite.endStructure(descriptor)
        }
    }
