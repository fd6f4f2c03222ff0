package app.util

import android.database.Cursor
import android.util.Log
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
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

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
/**
 * Missing keys give null fields. Gson type errors are rethrown as JsonParseException, so callers
 * handle a single exception type.
 */
private fun parseCellular(cellular: JsonObject): ne.O_2 {
    try {
        val technology = cellular.get("technology")?.asString
        val carrierName = cellular.get("carrier_name")?.asString
        return ne.O_2(technology, carrierName)
    } catch (e: IllegalStateException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NumberFormatException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    } catch (e: NullPointerException) {
        throw JsonParseException("Unable to parse json into type Cellular", e)
    }
}
fun getColumnIndexSafe(c: Cursor, name: String): Int {
    val index = c.getColumnIndex(name)
    if (index >= 0) return index

    // Check whether Room escaped reserved keywords, e.g. `packageName`
    val escapedIndex = c.getColumnIndex("`$name`")
    // Any negative result becomes -1, so callers compare against zero.
    return if (escapedIndex < 0) -1 else escapedIndex
}
fun getColumnIndexOrThrow(c: Cursor, name: String): Int {
    val index = getColumnIndexSafe(c, name)
    if (index >= 0) {
        return index
    }

    // Listing the columns only enriches the error message. If the cursor cannot list them, the
    // message says "unknown" and the original error is still thrown.
    val columnsStr = try {
        c.columnNames.joinToString()
    } catch (e: Exception) {
        Log.d(
            "RoomCursorUtil",
            "Cannot collect column names for debug purposes",
            e
        )
        "unknown"
    }
    throw IllegalArgumentException("column '$name' does not exist. Available columns: $columnsStr")
}
fun isHttpSuccess(code: Int): Boolean {
    // Integer division maps 200 to 299 onto 2. For example, 204 / 100 = 2 gives true, while 199 /
    // 100 = 1 and 302 / 100 = 3 give false.
    return code / 100 == 2
}
