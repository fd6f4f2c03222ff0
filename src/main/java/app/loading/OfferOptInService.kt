/*
 * Opts the current loyalty member into an offer by sending an opt-in request to a path built from
 * the loyalty id and offer id. It reports success as a Boolean.
 */
package app.loading

import app.api.ApiRequest
import app.model.serializers.MeltaToApiModel
import meltato.MeltaToOptInRequestBody as MeltaToRequest
import app.auth4.ClientSettings
import app.logging.LogDefaults
import app.logging.LogLevel
import app.logging.LogSystem
import app.scent.config.ConfigWrapper
import app.store.Left
import app.store.Right

class OfferOptInService(val client: ConfigWrapper, val loyaltySource: ClientSettings) {

    suspend fun optIn(offerId: String): Boolean {
        val localLoyalId = loyaltySource.loyaltyId
        val loyaltyId = localLoyalId

        // Without a loyalty id the path cannot be built, so the problem is logged and false is
        // returned without sending any request.
        if (loyaltyId.isNullOrEmpty()) {
            LogSystem.log(LogLevel.Error, LogDefaults.tag, "Couldn't make the request because the loyaltyId was null")
            return false
        }

        val request = ApiRequest(
            "/v1/members/" + loyaltyId + "/offers/" + offerId + "/optin",
            null,
            MeltaToRequest(),
            MeltaToRequest::class to MeltaToApiModel::class
        )

        val responseEither = client.client.execute(request)

        // A Left result gives false; a Right result is true only when its body is non-null.
        return when (responseEither) {
            is Left -> {
                false
            }
            is Right -> {
                val model = responseEither.value.body
                model != null
            }
        }
    }
}
