/*
 * Returns the shared MenuSerializer instance and holds no state.
 */
package app.root;

public final class MenuCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return MenuSerializer.INSTANCE;
    }
}
