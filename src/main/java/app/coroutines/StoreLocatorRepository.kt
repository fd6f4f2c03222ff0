/*
 * Searches for stores by coordinates or by postal code with one shared availability query. Both
 * searches fix the country to "US", the distance to 50.0 in FulfillmentType.mi, and the paging to
 * limit 25 at offset 0. A Right response has its body mapped to models. A Left response is
 * reported through r_2.t with errorReporter and becomes null. Callers therefore get null both on
 * failure and when the body or list is missing.
 */
package app.coroutines

import api.model.ApiError
import api.model.ApiResponse
import app.content.Data2
import app.content.StoreListForSkusAvailabilityQuery
import app.flow2.ErrorReporter as LocationProvider
import app.graphql.enums.FulfillmentType
import app.graphql.enums.StoreParam
import app.store.Left
import app.store.Right
import app.support.toModels
import app.ui.root.HttpStatusException
import graphql.core.OptionalInput as Optional
import com.squareup.picasso.r_2
import network.ApiClient as GeoApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/**
 * Searches store availability around a location or a zip code and
 * reports failed requests.
 */
internal class StoreLocatorRepository(
  private val storeApi: GeoApi,
  private val errorReporter: LocationProvider,
) {
  /**
   * Initialised to null and never written in this class; the root's store load writes the saved selection.
   */
  private val loadingStateFlow: MutableStateFlow<Any?> = MutableStateFlow(null)
  /**
   * This exposes the same instance as a MutableStateFlow, so code outside this class can set the
   * value.
   */
  val loadingState: MutableStateFlow<Any?> = loadingStateFlow

  /**
   * storeSearchTerm fills the query's first argument. It is the same slot that searchByZipcode
   * fills with productCode.
   */
  suspend fun searchByGeolocation(
    latitude: Double,
    longitude: Double,
    storeSearchTerm: String?,
  ): List<Any?>? {
    val params = StoreParam(
      countryCode = Optional.Present("US"),
      latitude = Optional.Present(latitude),
      longitude = Optional.Present(longitude),
      maxDistance = Optional.Present(50.0),
      distanceUnit = Optional.Present(FulfillmentType.mi),
      limit = Optional.Present(25),
      offset = Optional.Present(0),
    )
    val input = StoreListForSkusAvailabilityQuery(storeSearchTerm, params)
    // The response is expected to be either Right or Left. Any other type reaches the final branch
    // and throws.
    val response = storeApi.client.execute(input, false)

    return if (response is Right) {
      // If either the body or storeListForSkusAvailability is null, this returns null with no
      // report, just like a failed call.
      val result = ((response.value as ApiResponse<Data2>)).body
      result?.storeListForSkusAvailability?.toModels()
    } else if (response is Left) {
      val error: ApiError = ((response.value as ApiError))
      // The failure is reported and swallowed, so the caller only sees the null below.
      r_2.t(
        error,
        "Failed to load store locator geolocation search content",
        null,
        10,
        this.errorReporter,
      )
      null
    } else {
      // This throws instead of returning null, so an unexpected response type propagates to the
      // caller.
      throw HttpStatusException(20)
    }
  }
  suspend fun searchByZipcode(zipcode: String, productCode: String?): List<Any?>? {
    // The postal code replaces latitude and longitude. The other search limits are the same as in
    // searchByGeolocation.
    val params = StoreParam(
      postalCode = Optional.Present(zipcode),
      countryCode = Optional.Present("US"),
      maxDistance = Optional.Present(50.0),
      distanceUnit = Optional.Present(FulfillmentType.mi),
      limit = Optional.Present(25),
      offset = Optional.Present(0),
    )
    val input = StoreListForSkusAvailabilityQuery(productCode, params)
    val response = storeApi.client.execute(input, false)

    return if (response is Right) {
      val result = ((response.value as ApiResponse<Data2>)).body
      result?.storeListForSkusAvailability?.toModels()
    } else if (response is Left) {
      val error: ApiError = ((response.value as ApiError))
      // The message differs from the geolocation search only in its text, so the two searches can
      // be told apart in reports.
      r_2.t(
        error,
        "Failed to load store locator zipcode search content",
        null,
        10,
        this.errorReporter,
      )
      null
    } else {
      throw HttpStatusException(20)
    }
  }
}
