package app.store

/** The shopper's chosen store as a screen shows it: its name and id (none without a store). */
data class StoreSelection(val name: String?, val id: String?)
