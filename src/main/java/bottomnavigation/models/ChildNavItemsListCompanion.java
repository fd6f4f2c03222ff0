/*
 * Returns the shared ChildNavItemsListSerializer instance as the list's kotlinx serializer.
 */
package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

public final class ChildNavItemsListCompanion {
    public final KSerializer serializer() {
        return ChildNavItemsListSerializer.INSTANCE;
    }
}
