/*
 * AppConfigResult variant carrying exactly one non-null Store.
 */
package app.demo

import app.store.model.Store

data class StoreSuccess(val store: Store) : AppConfigResult()
