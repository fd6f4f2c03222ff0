/*
 * Returns the shared MemberRequestSerializer instance as the member request's kotlinx serializer.
 */
package request;

import providers.model.request.MemberRequestSerializer;
import kotlinx.serialization.KSerializer;

public final class MemberRequestCompanion {
    public final KSerializer serializer() {
        return MemberRequestSerializer.INSTANCE;
    }
}
