package app.support

import app.content.StoreListForSkusAvailability
import storelocator.StoreLocatorInfo

fun StoreListForSkusAvailability.toModels() =
    stores?.filterNotNull()?.map {
        StoreLocatorInfo(
            address = it.address ?: "",
            city = it.city ?: "",
            distance = it.distance ?: 0.0,
            distanceUnit = it.distanceUnit ?: "",
            latitude = it.latitude ?: 0.0,
            longitude = it.longitude ?: 0.0,
            name = it.name ?: "",
            phone = it.phone ?: "",
            postalCode = it.postalCode ?: "",
            stateCode = it.stateCode ?: "",
            storeHours = it.storeHours ?: "",
            productAvailabilityStatus = it.productAvailabilityStatus ?: false,
            id = it.id ?: "",
            false
        )
    } ?: emptyList()
