/*
 * Returns the shared OrdersSerializer instance, with no per-call state.
 */
package app.root;

public final class UserCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return OrdersSerializer.INSTANCE;
    }
}
