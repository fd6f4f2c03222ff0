/*
 * Wraps a component context and derives `isPrimary` as the inverse of the `searchDisabled` flag in
 * `TextModule`'s settings.
 */
package shop

import app.component2.ComponentContext

class TitledDelegatingComponent(
    private val componentContext: ComponentContext,
    private val screenTitle: String,
    private val stateHolder: ScreenStateHolder?
) : ComponentContext by componentContext {

    private val settings by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
        TextModule.settings
    }

    /**
     * Initialized during construction, so the lazy settings are read as soon as the component is
     * created.
     */
    private val isPrimary: Boolean = !settings.searchDisabled
}
