/*
 * Stores entities: removal returns an int, adding takes a callback dispatcher.
 */
package app.consent;

import app.rules.CallbackDispatcher;

public interface DataStore {
    int removeEntity(DataEntity dataEntity);

    void addEntity(DataEntity dataEntity, CallbackDispatcher callback);
}
