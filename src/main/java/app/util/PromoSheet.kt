@file:JvmMultifileClass
@file:JvmName("PromoUtils2")

package app.util

import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalFocusManager
import app.bag.AppliedPromoListData
import app.bag.CartComponent
import app.bag.PromoSheetState
import app.basket.ui.CheckoutScreen
import app.compose3.OverlayVisibility
import app.data.ListData
import app.strings.appStrings
import app.support.OverlayBottomSheet

// Moved as it stands from PromoUtils2.kt (the bag's promo code sheet; its Java caller names it PromoUtils2.showPromoSheet).

@Composable
fun showPromoSheet(
    entryPoint: String?,
    onDismiss: () -> Unit,
    promoAppliedListData: ListData<AppliedPromoListData>,
    availablePromosListData: ListData<*>,
    component: CartComponent?,
    onCodeApplied: (String) -> Unit,
    onCodeRemoved: (String) -> Unit,
) {
    var applyingCode by remember {
        mutableStateOf(false)
    }
    val removeCodeText = appStrings().removeCodeText()
    val isRemovingPromo = remember { mutableStateOf("") }
    val focusManager = LocalFocusManager.current
    val codeTextField = remember { mutableStateOf("") }
    val promoAppliedList = rememberListState(promoAppliedListData)
    val availablePromosList = rememberListState(availablePromosListData)

    val isAppliedPromo = remember {
        mutableStateOf(false)
    }
    val areAppliedPromos = promoAppliedList.value.promos.isNotEmpty()

    val isErrorShown = remember {
        mutableStateOf(false)
    }

    // Sheet state derived from the promo flags, the applied list and the entered code
    val sheetState = remember {
        // This recomputes whenever any of the state objects it reads changes, including the
        // delegated applyingCode, so it needs no remember keys.
        derivedStateOf {
            PromoSheetState(
                isAppliedPromo.value,
                applyingCode,
                promoAppliedList.value,
                codeTextField.value,
            )
        }
    }
    val currentSheetState = sheetState.value
    val currentCode = codeTextField.value

    // The key includes the current sheet state and code, so the lambda is rebuilt whenever either
    // changes. It still reads sheetState.value and codeTextField.value at click time.
    val applyPromoCode = remember(entryPoint, currentSheetState, currentCode) {
        {
            applyingCode = true
            // Starting a new apply discards any marker of a promo being removed.
            isRemovingPromo.value = ""
            component?.applyPromoCode(entryPoint, codeTextField.value, sheetState.value, removeCodeText) { appliedCode ->
                applyingCode = false
                isAppliedPromo.value = true
                onCodeApplied(appliedCode)
            }
        }
    }
    val onCodeChanged = remember(areAppliedPromos) {
        { text: String ->
            codeTextField.value = text
            // The promo error is cleared only when promos are already applied and no apply or
            // remove request is in flight.
            if (areAppliedPromos && !applyingCode) {
                component?.clearPromoError()
            }
        }
    }
    val removePromoCode = remember(entryPoint) {
        { code: String ->
            applyingCode = true
            // The completion callback resets the busy and applied flags and empties the field
            // before notifying the caller.
            component?.removePromoCode(entryPoint, code) {
                applyingCode = false
                isAppliedPromo.value = false
                codeTextField.value = ""
                onCodeRemoved(code)
            }
        }
    }
    val applyListedPromo = remember(entryPoint) {
        { code: String ->
            codeTextField.value = code
            applyingCode = true
            // A listed promo passes null for the sheet state and the remove text, unlike the
            // typed-code path.
            component?.applyPromoCode(entryPoint, code, null, null) { appliedCode ->
                applyingCode = false
                onCodeApplied(appliedCode)
            }
        }
    }
    OverlayBottomSheet(
        OverlayVisibility.HALF_EXPANDED,
        {
            CheckoutScreen(
                promoAppliedList = promoAppliedList.value,
                availablePromosList = availablePromosList.value,
                isErrorShown = isErrorShown,
                codeTextField = codeTextField,
                applyingCode = applyingCode,
                isRemovingPromo = isRemovingPromo,
                sheetState = sheetState.value,
                focusManager = focusManager,
                onApplyClick = applyPromoCode,
                onCodeChanged = onCodeChanged,
                onRemoveClick = removePromoCode,
                onPromoClick = applyListedPromo,
            )
        },
        onDismiss,
        false
    )
}
