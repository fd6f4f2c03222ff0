package app.store.model

import kotlinx.serialization.KSerializer

/** The store item's serializer as `StoreCompanion` hands it on: the one kotlinx.serialization makes for [StoreItem]. */
object StoreItemSerializer : KSerializer<StoreItem> by StoreItem.serializer()
