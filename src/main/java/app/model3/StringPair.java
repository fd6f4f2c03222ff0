package app.model3;

import app.serialization.Serializable2;

/**
 * Pair of strings; both fields are mutable and may be null.
 */
@Serializable2
public final class StringPair {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public String first;
    public String second;
}
