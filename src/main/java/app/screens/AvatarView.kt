package app.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.compose.ShopCoroutineCallbacks
import app.dalnetro.DalneTroComponent
import app.dalnetro.InitialLoadSucceeded
import app.dalnetro.ProductDeletionState
import app.dalnetro.ProductListState
import app.strings.AppStrings

/** The love-it list's loaded products. */
object AvatarView {
    /**
     * Each saved product with its price: its tile opens it, its heart takes it off the list, and a product taken off
     * offers its undo; one being taken off or put back shows its progress.
     */
    @Composable
    @JvmStatic
    fun ProductListContent(component: DalneTroComponent, loaded: InitialLoadSucceeded, state: ProductListState, modifier: Modifier) {
        Column(modifier.verticalScroll(rememberScrollState())) {
            loaded.productContentList.forEach { item ->
                val product = item.product
                Row {
                    // The name takes the room that its remove or undo leaves, so that button keeps its word on one line.
                    Text("${product.name} $${product.price}", Modifier.weight(1f).clickable { component.onProductTileClick(product.id) })
                    when {
                        state.isProcessing(product.id) -> CircularProgressIndicator()
                        state.isActionable(product.id) -> TextButton(onClick = { ShopCoroutineCallbacks(component, item, 0).invoke() }) {
                            Text(AppStrings.current.removeLabel())
                        }
                        state.productIdDeletionState[product.id] == ProductDeletionState.DELETED ->
                            TextButton(onClick = { ShopCoroutineCallbacks(component, item, 1).invoke() }) { Text(AppStrings.current.undo()) }
                    }
                }
            }
        }
    }
}
