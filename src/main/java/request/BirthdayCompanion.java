/*
 * Returns the shared BirthdaySerializer instance as the birthday request's kotlinx serializer.
 */
package request;

import providers.model.request.BirthdaySerializer;
import kotlinx.serialization.KSerializer;

public final class BirthdayCompanion {
    public final KSerializer serializer() {
        return BirthdaySerializer.INSTANCE;
    }
}
