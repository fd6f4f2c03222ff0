package no;

import kotlinx.serialization.KSerializer;

/**
 * kotlinx.serialization's serializer type under the coded name that the Java serializer holders return.
 */
public interface b_2<T> extends KSerializer<T> {
}
