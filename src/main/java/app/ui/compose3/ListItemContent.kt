/*
 * Draws one lazy-list row for a product-like value, choosing a media-item layout or a cart-item
 * layout by its runtime type. The callbacks passed to the child composable are wrapped and cached
 * by the composer, and each is rebuilt only when the inputs it captures change. For a ProductItem,
 * the entry in queueState.items keyed by the item id supplies the added and loading flags, the
 * quantity and the max quantity; a missing entry gives false, false, 0 and 0. Any other type
 * throws NoWhenBranchMatchedException.
 */
package app.ui.compose3

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.cache
import app.catalog.ListItemState
import app.catalog.ProductItem
import app.catalog.ProductLike
import app.shop.ItemState
import shop.ShopState
import app.ui.actions.IndexedCallbacks
import app.ui.callbacks.ItemCallbacks
import app.ui.handlers.QueryCallbacks

internal class ListItemContent(
    private val itemState: ProductLike,
    private val enabled: Boolean,
    private val style: MutableState<Any?>,
    private val onSelect: (Any?, Any?, Any?, Any?) -> Unit,
    private val onLongSelect: (Any?, Any?, Any?, Any?) -> Unit,
    private val onAction: (Any?, Any?, Any?, Any?, Any?) -> Unit,
    private val index: Int,
    private val onEvent: (Any?, Any?, Any?) -> Unit,
    private val onDismiss: () -> Unit,
    private val queueState: ShopState,
    private val onQuery: (String, Map<*, *>) -> Unit,
    private val showHeader: Boolean,
    private val label: String,
    private val onItemAction: (Any?, Any?, Any?) -> Unit,
    private val onRetry: (Any?, Any?, Any?) -> Unit,
    private val compact: Boolean,
    private val expandable: Boolean,
    private val theme: MutableState<Any?>,
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
        // Skips the row only when the masked changed flags equal 16 and the composer reports
        // skipping.
        if (changed and 0x11 == 16) {
            if (composer.skipping) {
                composer.skipToGroupEnd()
                return
            }
        }
        if (itemState is ListItemState) {
            composer.startReplaceableGroup(188334785)
            // Reads theme.value during composition, so a change to that state recomposes this row.
            val layout = theme.value
            composer.startReplaceableGroup(188348267)
            // Keyed on onAction and index, so the wrapper that binds the row index is rebuilt only
            // when either of them changes.
            val onSelectAt = composer.cache(composer.changed(onAction) or composer.changed(index)) {
                IndexedActionHandler(onAction, index)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(188360482)
            val onQueryChange = composer.cache(composer.changed(onQuery) or composer.changed(showHeader)) {
                QueryCallbacks(onQuery, showHeader, 2)
            }
            composer.endReplaceableGroup()
            RenderMediaItem(
                itemState,
                layout,
                enabled,
                style,
                onSelect,
                onLongSelect,
                onSelectAt,
                onEvent,
                onDismiss,
                queueState,
                onQueryChange,
                label,
                composer,
                3072,
                0,
            )
            composer.endReplaceableGroup()
        } else if (itemState is ProductItem) {
            composer.startReplaceableGroup(1544571681)
            val itemID = itemState.id
            val itemState_ = queueState.items[itemID]
            // An entry whose state is neither ADDED nor INPROGRESS leaves both flags false but
            // still passes on its quantity and max quantity.
            val itemIsAdded = itemState_?.state == ItemState.ADDED
            val itemIsLoading = itemState_?.state == ItemState.INPROGRESS
            val localItemId = itemState_?.itemId
            val quantity = itemState_?.quantity ?: 0
            val maxQuantity = itemState_?.maxQuantity ?: 0
            composer.startReplaceableGroup(188393500)
            // changedInstance compares the product by identity, so a new object that is equal to
            // the old one still rebuilds the add callback.
            val onAdd = composer.cache(
                composer.changed(onQuery) or composer.changedInstance(itemState) or composer.changed(showHeader)
            ) {
                ProductItemAction(onQuery, itemState, showHeader)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(188411341)
            // Also keyed on localItemId, so this callback is rebuilt whenever the entry's itemId
            // changes, including a change to or from null.
            val onRemove = composer.cache(
                composer.changed(onItemAction) or composer.changed(localItemId) or composer.changedInstance(itemState)
            ) {
                ItemCallbacks(onItemAction, localItemId, itemState, 19)
            }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(188399518)
            // An empty close handler that is built only once, because its invalidation key is
            // always false.
            val onClose = composer.cache(false) { {} }
            composer.endReplaceableGroup()
            composer.startReplaceableGroup(188402603)
            // Rebuilt only when onRetry or the row index changes, so the retry callback stays
            // bound to this row's position.
            val onRetryAt = composer.cache(composer.changed(onRetry) or composer.changed(index)) {
                IndexedCallbacks(onRetry, index, 1)
            }
            composer.endReplaceableGroup()
            CartItemContent(
                itemState,
                itemIsAdded,
                itemIsLoading,
                onAdd,
                quantity,
                maxQuantity,
                onRemove,
                onClose,
                onRetryAt,
                enabled,
                onDismiss,
                compact,
                expandable,
                label,
                composer,
                0xc00000,
                0,
            )
            composer.endReplaceableGroup()
        } else {
            composer.startReplaceableGroup(188333935)
            composer.endReplaceableGroup()
            throw NoWhenBranchMatchedException()
        }
    }
}
