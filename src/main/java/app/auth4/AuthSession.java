package app.auth4;

import Tn.t0_2;

/**
 * Exposes the authenticated flag and a flow of session updates.
 */
public interface AuthSession {
    boolean isAuthenticated();

    t0_2 sessionFlow();
}
