/*
 * A serializer for BottomNavigationTab that writes and reads its five properties as one structure,
 * in descriptor order: textLabel, tabType, selectedIconUrl, unselectedIconUrl, shopTabContent. The
 * three string properties go through the encoder's string primitives. tabType and shopTabContent
 * borrow the enum serializer and the ShopTabContent list serializer from
 * BottomNavigationTab.childSerializers at indices 1 and 4. Deserialization gathers values into
 * nullable locals and records each arrival in a bitmask. It builds the tab only after every
 * element has been seen.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)
package bottomnavigation.models

import app.menu.NavigationTabType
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

object BottomNavigationTabSerializer: GeneratedSerializer<BottomNavigationTab> {
    override val descriptor: SerialDescriptor = PluginGeneratedSerialDescriptor("com.dorsazo.bbw.repository.bff.bottomNavigation.models.BottomNavigationTab", this, 5).apply {
        addElement("textLabel", false)
        addElement("tabType", false)
        addElement("selectedIconUrl", false)
        addElement("unselectedIconUrl", false)
        addElement("shopTabContent", false)
    }

    /**
     * Slots 0, 2 and 3 of the companion array are null because plain strings need no extra
     * serializer, so only indices 1 and 4 are dereferenced with !! here.
     */
    override fun childSerializers(): Array<KSerializer<*>> = arrayOf(StringSerializer, BottomNavigationTab.childSerializers[1]!!, StringSerializer, StringSerializer, BottomNavigationTab.childSerializers[4]!!)


    override fun serialize(encoder: Encoder, value: BottomNavigationTab) {
        val output = encoder.beginStructure(descriptor)
        output.encodeStringElement(descriptor, 0, value.textLabel)
        // The companion array is typed KSerializer<*>?, so each use casts back to the element
        // type. The cast is unchecked and depends on the array's order matching the descriptor's
        // indices.
        output.encodeSerializableElement(descriptor, 1, BottomNavigationTab.childSerializers[1] as KSerializer<NavigationTabType>, value.tabType)
        output.encodeStringElement(descriptor, 2, value.selectedIconUrl)
        output.encodeStringElement(descriptor, 3, value.unselectedIconUrl)
        output.encodeSerializableElement(descriptor, 4, BottomNavigationTab.childSerializers[4] as KSerializer<List<ShopTabContent>>, value.shopTabContent)
        output.endStructure(descriptor)
    }

    override fun deserialize(decoder: Decoder): BottomNavigationTab {
        var bitMask0 = 0
        var local0 : String? = null
        var local1 : NavigationTabType? = null
        var local2 : String? = null
        var local3 : String? = null
        var local4 : List<ShopTabContent>? = null
        val input = decoder.beginStructure(descriptor)
        while (true){
            // Elements may arrive in any order. Each index writes its own local and sets its own
            // bit, and an index outside 0..4 raises UnknownFieldException.
            when(val index = input.decodeElementIndex(descriptor)){
                CompositeDecoder.DECODE_DONE -> break
                0 ->{
                    local0 = input.decodeStringElement(descriptor, 0)
                    bitMask0 = bitMask0 or 0x1
                }
                1 ->{
                    local1 = input.decodeSerializableElement(descriptor, 1, BottomNavigationTab.childSerializers[1] as KSerializer<NavigationTabType>, local1)
                    bitMask0 = bitMask0 or 0x2
                }
                2 ->{
                    local2 = input.decodeStringElement(descriptor, 2)
                    bitMask0 = bitMask0 or 0x4
                }
                3 ->{
                    local3 = input.decodeStringElement(descriptor, 3)
                    bitMask0 = bitMask0 or 0x8
                }
                4 ->{
                    local4 = input.decodeSerializableElement(descriptor, 4, BottomNavigationTab.childSerializers[4] as KSerializer<List<ShopTabContent>>, local4)
                    bitMask0 = bitMask0 or 0x10
                }
                else -> throw UnknownFieldException(index)
            }
        }
        // Example: a tab missing only shopTabContent ends with bitMask0 = 0x0f. Since 0x0f and
        // 0x1f is 0x0f, the check fails and reports the missing element before the casts below are
        // reached.
        input.endStructure(descriptor)
        // all five elements are required
        if ((bitMask0 and 0x1f) != 0x1f) throwMissingFieldException(bitMask0, 0x1f, descriptor)
        return BottomNavigationTab(
            textLabel = local0 as String,
            tabType = local1 as NavigationTabType,
            selectedIconUrl = local2 as String,
            unselectedIconUrl = local3 as String,
            shopTabContent = local4 as List<ShopTabContent>
        )
    }
}
