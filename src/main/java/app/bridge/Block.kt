package app.bridge

import app.components.InternalLinkPageAdapter2
import app.components.ModularBlockComponentData
import app.components.ModularBlockData

/** A page's modular block: [value] is its block data, or null for a block of a content type the app doesn't know. */
class Block private constructor(val value: ModularBlockData?) {
    companion object {
        fun create(uid: String, contentTypeUid: String?, position: Int?, componentList: List<ModularBlockComponentData>?): Block {
            val type = InternalLinkPageAdapter2.entries.firstOrNull { it != InternalLinkPageAdapter2.UNKNOWN && it.value == contentTypeUid }
                ?: return Block(null)
            return Block(ModularBlockData(uid, type, null, position ?: 0, componentList))
        }
    }
}
