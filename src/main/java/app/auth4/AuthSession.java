/*
 * Reports whether a session is authenticated and exposes a StateFlow for it.
 */
package app.auth4;

import kotlinx.coroutines.flow.StateFlow;

public interface AuthSession {
    boolean isAuthenticated();

    StateFlow sessionFlow();
}
