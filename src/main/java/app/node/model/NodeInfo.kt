package app.node.model

import kotlinx.serialization.KSerializer
import kotlinx.serialization.Serializable

/**
 * The info of a node of a synced tree (app.sync.tree.TreeNode holds one and a list of its children's); no file reads
 * its fields, so it carries none.
 */
@Serializable
class NodeInfo

/** NodeInfo's serializer under the name that TreeNode reads. */
object NodeInfoSerializer : KSerializer<NodeInfo> by NodeInfo.serializer()
