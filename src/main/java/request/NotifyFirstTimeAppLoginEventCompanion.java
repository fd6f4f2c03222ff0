/*
 * Returns the shared NotifyFirstTimeAppLoginEventSerializer instance as this login event's kotlinx
 * serializer.
 */
package request;

import providers.model.request.NotifyFirstTimeAppLoginEventSerializer;
import kotlinx.serialization.KSerializer;

public final class NotifyFirstTimeAppLoginEventCompanion {
    public final KSerializer serializer() {
        return NotifyFirstTimeAppLoginEventSerializer.INSTANCE;
    }
}
