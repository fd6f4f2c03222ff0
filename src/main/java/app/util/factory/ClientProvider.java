/*
 * Hands out a ReleasableResource client on request.
 */
package app.util.factory;

public interface ClientProvider {
    public abstract ReleasableResource getClient();
}
