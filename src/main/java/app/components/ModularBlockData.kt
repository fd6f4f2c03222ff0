/*
 * Holds one modular block's uid, content type, position, optional resolved content and optional
 * component list.
 */
package app.components

import app.dispatch.Component

data class ModularBlockData(
    val uid: String,
    val contentTypeUid: InternalLinkPageAdapter2,
    val modularBlockContent: Component?,
    val position: Int,
    val componentList: List<ModularBlockComponentData>?
) {
    /**
     * Returns a copy that differs only in modularBlockContent and keeps every other field as it
     * is.
     */
    fun withModularBlockContent(modularBlockContent: Component?) = ModularBlockData(
        uid,
        contentTypeUid,
        modularBlockContent,
        position,
        componentList
    )
}
