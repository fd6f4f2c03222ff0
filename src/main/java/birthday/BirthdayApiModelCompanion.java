/*
 * Returns the shared BirthdayApiModelSerializer instance as this model's kotlinx serializer.
 */
package birthday;

import kotlinx.serialization.KSerializer;

public final class BirthdayApiModelCompanion {
    public final KSerializer serializer() {
        return BirthdayApiModelSerializer.INSTANCE;
    }
}
