/*
 * Single-method contract: implementers supply cleanUp, which takes no arguments and returns
 * nothing.
 */
package app.viewmodel;

public interface Cleanable {
    void cleanUp();
}
