/*
 * Suspends while collecting the settings loader's loading state, passing each value through a
 * kind-7 ConsentCollector into SyncLoadEffect kind 2.
 */
package shop

import app.checkout2.ConsentCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ShopSettingsCollector(
    private val component: ShopRootState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val settingsLoader by component.storeLocatorLazy
        val state = settingsLoader.loadingState
        // A new counter is made for each call and passed as the collector's index.
        val target = Ref.IntRef()
        state.collect(
            ConsentCollector(
                kind = 7,
                index = target,
                downstream = SyncLoadEffect(component, 2)
            )
        )
    }
}
