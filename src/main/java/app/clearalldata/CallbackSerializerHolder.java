/*
 * Returns the shared ModalConfigSerializer instance as a kotlinx KSerializer from an instance
 * method.
 */
package app.clearalldata;

import kotlinx.serialization.KSerializer;

public final class CallbackSerializerHolder {
    public final KSerializer serializer() { return ModalConfigSerializer.instance; }
}
