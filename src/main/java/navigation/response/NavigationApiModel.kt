/*
 * Top-level navigation response: a nullable list of nullable items, whose list serializer is kept
 * in the companion array for NavigationApiModelSerializer.
 */
package navigation.response

import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.nullable

@Serializable
data class NavigationApiModel(
    var data: List<NavigationItemApiModel?>? = null,
) {
    companion object {
        val serializers = arrayOf(
            ListSerializer(
                NavigationItemApiModelSerializer.nullable
            )
        )
    }
}
