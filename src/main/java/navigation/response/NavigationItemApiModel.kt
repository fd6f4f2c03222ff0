/*
 * Holds one navigation entry: three optional strings and an optional list of nullable sub-menu
 * items. The companion array is indexed by element position, and only slot 3, the sub-menu list,
 * holds a serializer.
 */
package navigation.response

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable
data class NavigationItemApiModel(
    var text: String? = null,
    var type: String? = null,
    var path: String? = null,
    var subMenu: List<SubMenuItemApiModel?>? = null,
) {
    companion object {
        val serializers = arrayOf<KSerializer<*>?>(null,
            null,
            null,
            ListSerializer(SubMenuItemApiModelSerializer.nullable))
    }
}
