package app.orders

import androidx.compose.foundation.layout.Column
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import app.dalnetro.DalneTroComponent
import app.dalnetro.Empty
import app.dalnetro.InitialLoadSucceeded
import app.screens.AvatarView
import app.strings.AppStrings
import com.arkivanov.decompose.extensions.compose.subscribeAsState

/**
 * The love-it list (the shop root's tab, and the root's child over the tabs): its title and scan button; its saved
 * products once loaded; with none, the hint and continue shopping. Until a page is in (or when none came), it
 * shows its progress.
 */
@Composable
fun OrderAction2Content(component: DalneTroComponent, modifier: Modifier? = null) {
    val state by component.stateHolder.subscribeAsState()
    val loaded = state.uiState as? InitialLoadSucceeded
    val empty = state.uiState == Empty || loaded?.productContentList?.isEmpty() == true
    Column(modifier ?: Modifier) {
        Text(AppStrings.current.loveItListTitle())
        Button(onClick = { component.onWishlistScanClick() }) {
            Text(if (empty) AppStrings.current.scanBarcode() else AppStrings.current.scanToAdd())
        }
        when {
            empty -> {
                Text(AppStrings.current.saveHeartHint())
                Button(onClick = { component.onContinueShoppingClick() }) { Text(AppStrings.current.continueShoppingLabel()) }
            }
            loaded != null -> AvatarView.ProductListContent(component, loaded, state, Modifier)
            else -> CircularProgressIndicator()
        }
    }
}
