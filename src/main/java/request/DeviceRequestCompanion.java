/*
 * Returns the shared DeviceRequestSerializer instance as the device request's kotlinx serializer.
 */
package request;

import kotlinx.serialization.KSerializer;

public final class DeviceRequestCompanion {
    public final KSerializer serializer() {
        return DeviceRequestSerializer.INSTANCE;
    }
}
