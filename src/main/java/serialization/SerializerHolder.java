/*
 * serializer() always returns the shared HolderSerializer.INSTANCE; the class itself holds no
 * state.
 */
package serialization;

public final class SerializerHolder {

    public final kotlinx.serialization.KSerializer serializer() {
        return HolderSerializer.INSTANCE;
    }
}
