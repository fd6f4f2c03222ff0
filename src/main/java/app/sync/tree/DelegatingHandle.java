/*
 * TreeEntry that only wraps a ConsentRequestHandler, held in a final delegate field set once at
 * construction.
 */
package app.sync.tree;

import app.consent.ConsentRequestHandler;

public final class DelegatingHandle implements TreeEntry {
    public final ConsentRequestHandler delegate;

    public DelegatingHandle(ConsentRequestHandler consentRequestHandler) {
        this.delegate = consentRequestHandler;
    }
}
