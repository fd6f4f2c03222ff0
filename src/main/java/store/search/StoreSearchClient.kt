/*
 * Looks up stores by postal code, by store ids or by coordinates. Each method builds a fixed
 * shopper-stores path, executes it through the member search repository's API and converts the
 * response body with toCbcResult. All three handle results the same way. A Left result is read as
 * ApiError and its status code becomes the Error message. A Right whose body is missing, or whose
 * conversion returns null, becomes an Error carrying that response's status code.
 */
package store.search

import app.members.MemberSearchRepository
import request.ApiRequest
import app.store.ApiResult
import app.store.Left
import app.store.Right
import storemapping.toCbcResult
import app.store3.SlasStoreApiModel
import app.store.model.Store

internal class StoreSearchClient(private val client: MemberSearchRepository) {
    suspend fun searchByPostalCode(postalCode: String): ApiResult<Store> {
        // The radius is fixed at 25 miles and the country at US; postalCode goes into the query
        // exactly as given.
        val path = "/store/shopper-stores/v1/organizations/f_ecom_example_prd/store-search?c_client_system=mobile-app&siteId=ExampleStore&distanceUnit=mi&maxDistance=25.00&postalCode=$postalCode&countryCode=US"
        val result = client.api.execute(ApiRequest<Unit, SlasStoreApiModel>(path, null, Pair(Unit::class, SlasStoreApiModel::class)))
        return when (result) {
            is Left -> Left(Error((result.value as api.model.ApiError).statusCode.toString()))
            is Right -> {
                result.value.body?.toCbcResult()?.let { Right(it) }
                    ?: Left(Error(result.value.statusCode.toString()))
            }
        }
    }
    suspend fun searchByIds(ids: String): ApiResult<Store> {
        // ids goes into the query as a single string supplied by the caller.
        val path = "/store/shopper-stores/v1/organizations/f_ecom_example_prd/stores?&siteId=ExampleStore&ids=$ids"
        val result = client.api.execute(ApiRequest<Unit, SlasStoreApiModel>(path, null, Pair(Unit::class, SlasStoreApiModel::class)))
        return when (result) {
            is Left -> Left(Error((result.value as api.model.ApiError).statusCode.toString()))
            is Right -> {
                result.value.body?.toCbcResult()?.let { Right(it) }
                    ?: Left(Error(result.value.statusCode.toString()))
            }
        }
    }
    suspend fun searchByLocation(lat: Double, long: Double): ApiResult<Store> {
        // Coordinates are written with Double's string form, for example 40.5 and -73.25, and use
        // the same 25-mile radius as searchByPostalCode.
        val path = "/store/shopper-stores/v1/organizations/f_ecom_example_prd/store-search?c_client_system=mobile-app&siteId=ExampleStore&distanceUnit=mi&maxDistance=25.00&latitude=$lat&longitude=$long"
        val result = client.api.execute(ApiRequest<Unit, SlasStoreApiModel>(path, null, Pair(Unit::class, SlasStoreApiModel::class)))
        return when (result) {
            is Left -> Left(Error((result.value as api.model.ApiError).statusCode.toString()))
            is Right -> {
                result.value.body?.toCbcResult()?.let { Right(it) }
                    ?: Left(Error(result.value.statusCode.toString()))
            }
        }
    }
}
