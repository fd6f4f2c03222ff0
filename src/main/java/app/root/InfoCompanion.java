package app.root;

/**
 * Returns the shared InfoSerializer instance.
 */
public final class InfoCompanion {

    public final no.b_2 serializer() {
        return InfoSerializer.INSTANCE;
    }
}
