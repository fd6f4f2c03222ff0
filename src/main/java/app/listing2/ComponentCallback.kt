/*
 * Forwards a selected MenuTitle to the component's onTileSelected callback.
 */
package app.listing2

import app.modal.MenuTitle

private class ComponentCallback(private val component: ProductDetailComponent2) : (MenuTitle) -> Unit {
    override fun invoke(selectedTile: MenuTitle) {
        component.onTileSelected.invoke(selectedTile)
    }
}
