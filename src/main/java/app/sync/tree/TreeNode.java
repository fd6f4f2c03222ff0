/*
 * Serializable tree node with a NodeInfo and a list of children. Its child serializer table covers
 * the list, whose items are nullable NodeInfo values. One constructor serves deserialization and
 * checks that both fields arrived; the other sets them directly.
 */
package app.sync.tree;

import app.node.model.NodeInfo;
import app.node.model.NodeInfoSerializer;
import app.support.MediaSerializers;

import java.util.ArrayList;
import java.util.List;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.Serializable;
import kotlinx.serialization.builtins.BuiltinSerializersKt;
import kotlinx.serialization.internal.PluginExceptionsKt;

@Serializable
public final class TreeNode {
    public static final SerializerCompanion Companion = new SerializerCompanion();

    // Serializers per field index; null where the field needs none.
    public static final KSerializer[] $childSerializers = {null, BuiltinSerializersKt.ListSerializer(MediaSerializers.nullable(NodeInfoSerializer.INSTANCE))};

    public final List children;

    public final NodeInfo info;

    // Used by deserialization; both fields are required.
    public TreeNode(int seen, NodeInfo nodeInfo, List list) {
        // Bit 0 marks info and bit 1 marks children; for example, seen = 1 gives 1 & 3 = 1, which
        // is not 3, so missing-field reporting runs.
        if (3 != (seen & 3)) {
            PluginExceptionsKt.throwMissingFieldException(seen, 3, TreeNodeSerializer.INSTANCE.getDescriptor());
            throw null;
        }
        this.info = nodeInfo;
        this.children = list;
    }

    /**
     * Direct constructor: no presence check, and any ArrayList is accepted.
     */
    public TreeNode(NodeInfo nodeInfo, ArrayList arrayList) {
        this.info = nodeInfo;
        this.children = arrayList;
    }

}
