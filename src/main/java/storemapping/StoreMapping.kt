package storemapping

import app.store.model.Store
import app.store.model.StoreItem
import app.store3.SlasStoreApiModel
import app.store3.StoreItemModel

/**
 * The store search's answer as the app's stores, mapped as `app.util`'s `StoresResponse.toMap` maps the same
 * fields: null without a list; null items are dropped, absent fields are empty (0 for the coordinates and the
 * distance), and the store type flag is set when its types hold "WBC".
 */
fun SlasStoreApiModel.toCbcResult(): Store? = storeItems?.let { items -> Store(items.mapNotNull { it?.toStoreItem() }) }

private fun StoreItemModel.toStoreItem() = StoreItem(
    address1 = address1 ?: "",
    city = city ?: "",
    distance = (distance ?: 0.0).toString(),
    distanceUnit = distanceUnit ?: "",
    latitude = latitude ?: 0.0,
    longitude = longitude ?: 0.0,
    storeName = storeName ?: "",
    phone = phone ?: "",
    postalCode = postalCode ?: "",
    stateCode = stateCode ?: "",
    storeEvents = storeEvents ?: "",
    storeHours = storeHours ?: "",
    isStoreTypeWhiteBarn = storeType?.contains("WBC") ?: false,
)
