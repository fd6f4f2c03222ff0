/*
 * Single-method contract that maps one untyped object to another.
 */
package app.events4;

public interface Transformer {
    Object transform(Object obj);
}
