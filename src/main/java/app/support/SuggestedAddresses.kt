package app.support

import api.model.ApiErrorDTO as ApiErrorDto
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import shipping.SuggestedAddress

/**
 * Returns the suggested addresses carried by an error response with status code "207",
 * or an empty list for any other or unreadable response.
 */
public fun String?.parseItemList(): List<SuggestedAddress> {
    return try {

        val error = Json { ignoreUnknownKeys = true }.decodeFromString(ApiErrorDto.serializer(), this ?: "")


        if (error.statusCode == "207"){
            error.statusDetails?.suggestedAddresses?.let {
                // suggestedAddresses holds JSON text decoded a second time,
                // ignoring keys in an address that the local model does not declare.
                Json { ignoreUnknownKeys = true }.decodeFromString(ListSerializer(SuggestedAddress.serializer()), it)
            } ?: emptyList()

        } else {
            emptyList()
        }

    } catch (e: Exception) {
        emptyList()
    }
}
