/*
 * Models a member-search response whose optional data field holds a list of nullable items. The
 * companion's serializer array is reused by MemberSearchApiModelSerializer for both reading and
 * writing.
 */
package memberSearch.response

import app.support.MediaSerializers
import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable
import kotlinx.serialization.builtins.ListSerializer

@Serializable
data class MemberSearchApiModel(
    val data: List<MemberSearchDataItemApiModel?>? = null
) {
  companion object {

    internal val childSerializers = arrayOf<KSerializer<*>>(
        ListSerializer(MediaSerializers.asNullable(MemberSearchDataItemApiModelSerializer)))
  }
}
