package app.root;

/**
 * Returns the shared PageReferenceNodeAdapter instance as the serializer.
 */
public final class InboxCompanion {

    public final no.b_2 serializer() {
        return PageReferenceNodeAdapter.INSTANCE;
    }
}
