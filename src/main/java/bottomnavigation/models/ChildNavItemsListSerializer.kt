/*
 * A serializer for ChildNavItemsList, made of a nullable headline at index 0 and a navItems list
 * at index 1. The list's serializer comes from ChildNavItemsList.childSerializers[1]. On decode,
 * the list is read as ShopUiCategory values, and each entry is cast to ChildNavItem when the
 * object is built.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package bottomnavigation.models

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import kotlinx.serialization.internal.StringSerializer
import kotlinx.serialization.internal.throwMissingFieldException

object ChildNavItemsListSerializer: GeneratedSerializer<ChildNavItemsList> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.bff.bottomNavigation.models.ChildNavItemsList", this, 2).apply {
        addElement("headline", false)
        addElement("navItems", false)
    }

    /**
     * The headline slot uses the nullable-wrapped String serializer directly. The navItems slot
     * must be non-null in ChildNavItemsList.childSerializers, or the !! throws.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(MediaSerializers.asNullable(StringSerializer), ChildNavItemsList.childSerializers[1]!!)


    override fun serialize(encoder: Encoder, value: ChildNavItemsList) {
        val output = encoder.beginStructure(descriptor)
        output.encodeNullableSerializableElement(descriptor, 0, StringSerializer, value.headline)
        // The list is written with the same serializer that deserialize reads with, typed as
        // List<ShopUiCategory> through an unchecked cast.
        output.encodeSerializableElement(descriptor, 1, ChildNavItemsList.childSerializers[1] as KSerializer<List<ShopUiCategory>>, value.navItems)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): ChildNavItemsList {
        var bitMask0 = 0
        var local0 : String? = null
        var local1 : List<ShopUiCategory>? = null
        val input = decoder.beginStructure(descriptor)
        while (true){
            when(val index = input.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> break
                0 ->{
                    local0 = input.decodeNullableSerializableElement(descriptor, 0, StringSerializer, local0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 ->{
                    local1 = input.decodeSerializableElement(descriptor, 1, ChildNavItemsList.childSerializers[1] as KSerializer<List<ShopUiCategory>>, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Both keys must be present and a null headline is allowed. An input with only headline
        // gives bitMask0 = 0x1, which fails the 0x3 test.
        input.endStructure(descriptor)
        // both elements are required
        if ((bitMask0 and 0x3) != 0x3) throwMissingFieldException(bitMask0, 0x3, descriptor)
        // Each decoded item is cast to ChildNavItem, so an entry of any other ShopUiCategory class
        // would throw ClassCastException here. ChildNavItem is the only subclass registered in
        // ShopUiCategorySerializer.
        return ChildNavItemsList(
            headline = local0,
            navItems = local1!!.map { it as ChildNavItem }
        )
    }
}
