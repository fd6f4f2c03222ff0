package serialization;

public final class Companion {

    /**
     * Always returns the same shared serializer instance for this type.
     */
    public final no.b_2 serializer() {
        return CompanionSerializer.INSTANCE;
    }
}
