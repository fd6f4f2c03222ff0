/*
 * serializer() returns the shared AppUpdateItemsApiModelSerializer.INSTANCE on every call.
 */
package app.update2;

import kotlinx.serialization.KSerializer;

public final class ConfigWrapperCompanion {
    public final KSerializer serializer() {
        return AppUpdateItemsApiModelSerializer.INSTANCE;
    }
}
