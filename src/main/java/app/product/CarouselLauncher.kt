/*
 * Snapshots the current product settings, then runs a CarouselLoader in the caller's scope and
 * returns the block it builds.
 */
package app.product

import app.components.ModularBlockData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async

class CarouselLauncher(
    private val repository: CarouselRepository,
    private val input: ModularBlockData
) {
    suspend fun launch(scope: CoroutineScope): ModularBlockData? {
        // This is read once, so settings changes after this point do not reach this load.
        val products = repository.productSource.settingsFlow.value
        return scope.async { CarouselLoader(repository, input, products).load() }.await()
    }
}
