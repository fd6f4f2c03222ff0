/*
 * Content block with a required uid and untyped component list, plus optional type uid and
 * position.
 */
package app.content

data class ModularBlock(
    val uid: String,
    val contentTypeUid: String?,
    val position: Int?,
    val componentList: ArrayList<*>
)
