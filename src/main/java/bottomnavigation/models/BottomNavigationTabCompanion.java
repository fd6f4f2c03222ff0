/*
 * Returns the shared BottomNavigationTabSerializer instance as the navigation tab's kotlinx
 * serializer.
 */
package bottomnavigation.models;

import kotlinx.serialization.KSerializer;

public final class BottomNavigationTabCompanion {
    public final KSerializer serializer() {
        return BottomNavigationTabSerializer.INSTANCE;
    }
}
