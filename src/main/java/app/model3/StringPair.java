/*
 * Serializable mutable pair of strings whose Companion supplies its serializer.
 */
package app.model3;

import kotlinx.serialization.Serializable;

@Serializable
public final class StringPair {
    public static final SerializerCompanion Companion = new SerializerCompanion();
    public String first;
    public String second;
}
