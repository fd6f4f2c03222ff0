@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package bottomnavigation.models

import app.menu.NavigationTabType
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.internal.createSimpleEnumSerializer

/**
 * Represents a bottom navigation tab with its type, label, selected and unselected icon URLs,
 * and a list of shop tab contents.
 * This data class is used to define the structure of a bottom navigation tab in the BFF response.
 */
@Serializable(with = BottomNavigationTabSerializer::class)
data class BottomNavigationTab(
    val textLabel: String,
    val tabType: NavigationTabType,
    val selectedIconUrl: String,
    val unselectedIconUrl: String,
    val shopTabContent: List<ShopTabContent>
) {
    companion object{
        /**
         * The table is indexed by element position. A null means that element is handled inline
         * with a primitive serializer. Slot 1 is the enum serializer and slot 4 is the content
         * list serializer.
         */
        val childSerializers : Array<KSerializer<*>?> = arrayOf(
            null,
            createSimpleEnumSerializer("com.dorsazo.bbw.repository.navigation.model.NavigationTabType", NavigationTabType.values()),
            null,
            null,
            ListSerializer(ShopTabContentSerializer.serializer())
        )
    }
}
