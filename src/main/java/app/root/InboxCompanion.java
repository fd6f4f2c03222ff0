/*
 * Returns the shared PageReferenceNodeAdapter instance and builds nothing per call.
 */
package app.root;

public final class InboxCompanion {

    public final kotlinx.serialization.KSerializer serializer() {
        return PageReferenceNodeAdapter.INSTANCE;
    }
}
