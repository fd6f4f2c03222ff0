package shop

import app.checkout2.ConsentCollector
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

internal class ShopSettingsCollector(
    private val component: ShopRootState
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // Reading the delegate forces the lazy store locator on first collection.
        val settingsLoader by component.storeLocatorLazy
        val state = settingsLoader.loadingStateFlow
        val target = Ref.ObjectRef<Any?>()
        // Same collector as the cart path, but effect kind 2 marks settings loads.
        state.collect(
            ConsentCollector(
                context = 7,
                target = target,
                value = SyncLoadEffect(component, 2)
            )
        )
    }
}
