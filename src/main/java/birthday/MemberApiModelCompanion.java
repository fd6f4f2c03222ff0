/*
 * Returns the shared MemberApiModelSerializer instance as the member model's kotlinx serializer.
 */
package birthday;

import kotlinx.serialization.KSerializer;

public final class MemberApiModelCompanion {
    public final KSerializer serializer() {
        return MemberApiModelSerializer.INSTANCE;
    }
}
