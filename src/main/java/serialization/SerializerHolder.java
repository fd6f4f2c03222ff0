package serialization;

public final class SerializerHolder {

    /**
     * Always returns the same shared serializer instance for this type.
     */
    public final no.b_2 serializer() {
        return HolderSerializer.INSTANCE;
    }
}
