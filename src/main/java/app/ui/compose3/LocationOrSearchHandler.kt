/*
 * Starts a store search in the component's coroutine scope from one untyped value. Kind 0 reads
 * the value as a device location and searches by its latitude and longitude, while any other kind
 * reads it as search text. The call only launches the coroutine and returns.
 */
package app.ui.compose3

import android.location.Location
import shop.DelegatingRootComponent
import shop.LoadListCoroutine
import shop.StoreLocatorSearch
import kotlinx.coroutines.launch

class LocationOrSearchHandler(
    private val viewModel: DelegatingRootComponent,
    private val kind: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            0 -> {
                (value as Location?)?.let { loc ->
                    val lat = loc.latitude
                    val lon = loc.longitude
                    viewModel.scope.launch(block = StoreLocatorSearch(viewModel, lat, lon, null))
                }
            }
            else -> {
                // The value must be a non-null String here; anything else fails the cast.
                val search = value as String
                viewModel.scope.launch(block = LoadListCoroutine(viewModel, search, null))
            }
        }
    }
}
