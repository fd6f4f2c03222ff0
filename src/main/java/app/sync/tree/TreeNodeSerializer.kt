package app.sync.tree

import app.node.model.NodeInfo
import app.node.model.NodeInfoSerializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.encoding.decodeStructure
import kotlinx.serialization.encoding.encodeStructure

/** The serialized form of [TreeNode]: its info and its children's infos (each may be null), both required. */
@Suppress("UNCHECKED_CAST")
object TreeNodeSerializer : KSerializer<TreeNode> {
    private val childrenSerializer = TreeNode.`$childSerializers`[1] as KSerializer<List<NodeInfo?>>

    override val descriptor: SerialDescriptor = buildClassSerialDescriptor("app.sync.tree.TreeNode") {
        element("info", NodeInfoSerializer.descriptor)
        element("children", childrenSerializer.descriptor)
    }

    override fun serialize(encoder: Encoder, value: TreeNode) = encoder.encodeStructure(descriptor) {
        encodeSerializableElement(descriptor, 0, NodeInfoSerializer, value.info)
        encodeSerializableElement(descriptor, 1, childrenSerializer, value.children as List<NodeInfo?>)
    }

    override fun deserialize(decoder: Decoder): TreeNode = decoder.decodeStructure(descriptor) {
        var seen = 0
        var info: NodeInfo? = null
        var children: List<NodeInfo?>? = null
        while (true) {
            when (val index = decodeElementIndex(descriptor)) {
                0 -> { info = decodeSerializableElement(descriptor, 0, NodeInfoSerializer); seen = seen or 1 }
                1 -> { children = decodeSerializableElement(descriptor, 1, childrenSerializer); seen = seen or 2 }
                CompositeDecoder.DECODE_DONE -> break
                else -> error("Unexpected index $index")
            }
        }
        TreeNode(seen, info, children)
    }
}
