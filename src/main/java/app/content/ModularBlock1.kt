/*
 * Same block fields as ModularBlock; toString prints the label ModularBlock, matching
 * ModularBlock's generated toString format.
 */
package app.content

data class ModularBlock1(
    val uid: String,
    val contentTypeUid: String?,
    val position: Int?,
    val componentList: ArrayList<*>
) {
    override fun toString(): String =
        "ModularBlock(uid=$uid, contentTypeUid=$contentTypeUid, position=$position, componentList=$componentList)"
}
