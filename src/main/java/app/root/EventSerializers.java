/*
 * Returns the shared AddressesSerializer.INSTANCE on every call; the class holds no state.
 */
package app.root;

public final class EventSerializers {
    public final kotlinx.serialization.KSerializer serializer() {
        return AddressesSerializer.INSTANCE;
    }
}
