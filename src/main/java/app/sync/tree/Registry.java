package app.sync.tree;

import app.consent.ConsentRequestHandler;

import java.util.ArrayList;

/**
 * Mutable holder for a list of entries and one ConsentRequestHandler.
 */
public final class Registry {
    public final ArrayList entries = new ArrayList();
    public ConsentRequestHandler handler;
}
