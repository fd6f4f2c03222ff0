/*
 * Single-method contract that exposes an Adapter through scope(); how that Adapter is built is
 * left to implementers.
 */
package app.viewmodel;

import app.adapter.Adapter;

public interface ScopeProvider {

    Adapter scope();
}
