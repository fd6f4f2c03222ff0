/*
 * Receives an outcome: an int code with an exception, or a result object.
 */
package net.melsatia;

public interface ResultCallback {
    void onFailure(int i, Exception exc);

    void onSuccess(Object obj);
}
