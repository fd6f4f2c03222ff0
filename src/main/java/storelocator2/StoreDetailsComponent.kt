/*
 * Screen component for store details that passes the screen name "store details" and the given
 * screen type to ScreenTracker. It delegates its context calls to the supplied component.
 */
package storelocator2

import app.component.base.ScreenTracker
import app.component2.ComponentContext as IAppComponentContext
import app.store.model.StoreItem
import app.support.StateFlows.mutableValueOf

class StoreDetailsComponent(
    private val component: IAppComponentContext,
    screenType: String,
    storeDetails: StoreItem?,
    @JvmField val storeSelectionState: StoreStateHolder?,
    @JvmField val storeListState: StoreStateHolder?,
) : ScreenTracker(component, screenName = "store details", screenType), IAppComponentContext by component {

    /**
     * Seeded from the optional store passed in; a null store gives a state whose storeItem is
     * null.
     */
    private val storeItemState = mutableValueOf(StoreItemState(storeDetails))
}
