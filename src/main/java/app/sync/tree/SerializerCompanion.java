package app.sync.tree;

import kotlinx.serialization.KSerializer;

/**
 * serializer() returns TreeNodeSerializer.INSTANCE, which TreeNode.Companion hands out.
 */
public final class SerializerCompanion {
    public final KSerializer serializer() {
        return TreeNodeSerializer.INSTANCE;
    }
}
