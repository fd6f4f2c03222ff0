package bottomnavigation.models

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

/**
 * Both fields are required keys; a null headline still has to appear explicitly.
 */
@Serializable
data class ChildNavItemsList(
    val headline: String?,
    val navItems: List<ChildNavItem>
): NavComponent {
    companion object {
        /** The element serializers that ChildNavItemsListSerializer reads: slot 1 is the items' list, the headline is inline. */
        val childSerializers: Array<KSerializer<*>?> = arrayOf(null, ListSerializer(ShopUiCategorySerializer.serializer()))
    }
}
