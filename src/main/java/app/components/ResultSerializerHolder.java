package app.components;

import no.b_2;

public final class ResultSerializerHolder {
    /**
     * Every call returns the same shared serializer object, so callers may compare or cache it.
     */
    public final b_2 serializer() { return IngredientsSerializer.INSTANCE; }
}
