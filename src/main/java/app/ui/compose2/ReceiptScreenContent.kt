/*
 * Lays out the receipt screen as three stacked layers in one Box: a scrolling list, a price bar
 * pinned to the bottom, and a gift-message dialog. The constructor carries all the state and
 * callbacks; invoke passes them on and reads the MutableState values it needs. Callbacks and the
 * list content are wrapped in remember with explicit keys, so they are rebuilt only when those
 * keys change. The dialog exists only while the envelope holds a basket.
 */
package app.ui.compose2

import app.brand.BrandTheme
import app.brand.paletteColor
import app.brand.tokenColor
import app.cart.CartCallback
import app.cart.DeliveryOptionsComponent
import app.cart.InitialLoadSucceeded
import app.palette.BrandPalette
import app.ui.shared.GiftMessageSubmitCallback
import app.util.BrandPriceSection
import app.util.rememberFlowState
import com.dorsazo.bbw.MainActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape

/**
 * The MutableState fields are read during composition, so writes to them elsewhere recompose the
 * parts of invoke that read them.
 */
class ReceiptScreenContent(
    val modifier: Modifier,
    val state: LazyListState,
    val onBackClick: () -> Unit,
    val isEnabled: MutableState<*>,
    val onDismiss: () -> Unit,
    val message: String,
    val limit: Int,
    val count: Int,
    val isExpanded: MutableState<*>,
    val emailSubject: String,
    val envelope: InitialLoadSucceeded,
    val handler: DeliveryOptionsComponent,
    val selection: MutableState<*>,
    val title: MutableState<*>,
    val showDialog: MutableState<Boolean>,
    val progress: Double,
    val onConfirm: () -> Unit,
    val activity: MainActivity,
    val isOpen: MutableState<Boolean>,
    val isChecked: MutableState<Boolean>,
    val emailBody: String,
    val totalLabel: String,
) : @Composable () -> Unit {

    @Composable
    override fun invoke() {
        // Box draws later children on top. The bottom bar therefore overlays the lower edge of the
        // full-size list, and the dialog sits above both.
        Box(modifier = modifier.fillMaxSize()) {
            LazyColumn(
                modifier = Modifier
                    .fillMaxSize()
                    .background(tokenColor(BrandTheme.colors.background), RectangleShape),
                state = state,
                content = remember(
                    onBackClick, isEnabled, onDismiss, message, limit, count,
                    isExpanded, emailSubject, envelope, handler, selection,
                ) {
                    // This content block is built once and reused until one of the remember keys
                    // changes. title and showDialog are passed in but are not among the keys.
                    ReceiptListContent(
                        envelope, limit, count, onDismiss, onBackClick, isEnabled, message,
                        isExpanded, emailSubject, handler, selection, title, showDialog,
                    )
                },
            )
            // Bottom bar with the price section
            Column(
                modifier = Modifier
                    .align(Alignment.BottomCenter)
                    .fillMaxWidth()
                    .background(tokenColor(BrandTheme.colors.background), RectangleShape),
            ) {
                // A full-width line of DividerHeight separates the price bar from the list
                // scrolling behind it.
                Spacer(
                    Modifier
                        .height(DividerHeight)
                        .fillMaxWidth()
                        .background(paletteColor(BrandPalette.Gray50.value), RectangleShape),
                )
                // The loading flag comes from handler.isLoading through rememberFlowState, so the
                // price section reflects that flow's latest value.
                val isLoading = rememberFlowState(handler.isLoading).value
                // Reading isOpen and isChecked here ties this bar to those states, so it
                // recomposes when they change.
                val open = isOpen.value
                val checked = isChecked.value
                // Both actions use the same ReceiptActionLambda type; only the last argument, 0 or
                // 1, differs. Each is recreated only when handler, activity or emailSubject
                // changes.
                val onPrimaryAction = remember(handler, activity, emailSubject) {
                    ReceiptActionLambda(handler, activity, emailSubject, 0)
                }
                val onSecondaryAction = remember(handler, activity, emailSubject) {
                    ReceiptActionLambda(handler, activity, emailSubject, 1)
                }
                // The second argument is passed as null; the remaining arguments are the progress
                // value, the confirm callback, the two actions and the three flags read above.
                BrandPriceSection(progress, null, onConfirm, onPrimaryAction, onSecondaryAction, isLoading, open, checked)
            }
            val basket = envelope.basket
            // When basket is null, no dialog is composed, whatever value showDialog holds.
            if (basket != null) {
                val giftMessage = rememberFlowState(handler.giftMessage)
                val dialogVisible = showDialog.value
                // Remembered per basket, so a new basket gives a new dismiss callback.
                val onDialogDismiss = remember(basket) { B0.o(basket, title, showDialog, 6) }
                val messageText = giftMessage.value.text
                // Kept across recompositions until the handler changes.
                val onMessageChange = remember(handler) { CartCallback(handler, 7) }
                val onMessageSubmit = remember(handler, basket, emailBody, totalLabel) {
                    // Recreated when handler, basket, emailBody or totalLabel changes. title and
                    // showDialog are passed through but are not keys.
                    GiftMessageSubmitCallback(handler, basket, emailBody, totalLabel, title, showDialog, 3)
                }
                // The dialog gets the screen's own modifier, and its visibility comes straight
                // from showDialog.value.
                GiftMessageDialog(modifier, dialogVisible, onDialogDismiss, messageText, onMessageChange, onMessageSubmit)
            }
        }
    }
}
