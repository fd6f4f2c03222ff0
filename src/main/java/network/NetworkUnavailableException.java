/*
 * Checked exception offering a single shared INSTANCE, created when the class loads.
 */
package network;

public final class NetworkUnavailableException extends Exception {
    public static final NetworkUnavailableException INSTANCE = new NetworkUnavailableException();
}
