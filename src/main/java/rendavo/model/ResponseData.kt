/*
 * Wraps a list of Response objects, and its companion keeps the list serializer that
 * ResponseDataSerializer reports as its child.
 */
package rendavo.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable(with = ResponseDataSerializer::class)
data class ResponseData(val responses: List<Response>) {
    companion object {
        val childSerializers: Array<KSerializer<*>> = arrayOf(ListSerializer(ResponseSerializer))
    }
}
