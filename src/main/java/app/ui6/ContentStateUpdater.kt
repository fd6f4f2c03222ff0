/*
 * Handles either a quantity change or a bag status change, chosen by codeState, and writes the
 * result into Compose state holders or callbacks. Codes 0 and 1 take an Int quantity and compare
 * it with the previous value in itemState. They then update the flag, count, success, message and
 * snackbar-event states, and they differ only in whether successText becomes true or false. Any
 * other code, which the second public constructor always sets to 2, takes a BagStatus, clears
 * itemState and calls the supplied callbacks in a fixed order. The fields are typed Any so one
 * class can hold either states or callbacks, and each branch casts them back.
 */
package app.ui6

import app.accelerator.ui.AcceleratorComposables
import app.bag.BagStatus
import androidx.compose.runtime.MutableState
import app.snackbar.SnackbarStyle
import app.util.BagScreen
import com.dorsazo.bbw.ui.nativeCommerce.components.ShowEvent
import wallet.model.PromoDisplayItem

/**
 * The private constructor stores every argument untouched, so the casts in invoke only succeed
 * when codeState matches the kinds of objects passed in, which is what the two public constructors
 * set up.
 */
class ContentStateUpdater private constructor(
    private val codeState: Int,
    private val itemLimit: String,
    private val maxAllowed: String,
    private val itemState: MutableState<Any?>,
    private val flagState: Any,
    private val countState: Any,
    private val successText: Any,
    private val errorText: Any,
    private val maxQuantityText: Any
) : Function1<Any?, Unit> {

    constructor(
        itemLimit: String,
        maxAllowed: String,
        itemState: MutableState<Any?>,
        flagState: MutableState<Any?>,
        countState: MutableState<Any?>,
        successText: MutableState<Any?>,
        errorText: MutableState<Any?>,
        maxQuantityText: MutableState<Any?>,
        codeState: Int
    ) : this(codeState, itemLimit, maxAllowed, itemState, flagState, countState, successText, errorText, maxQuantityText)

    constructor(
        flagState: Function2<Any?, Any?, Any?>,
        countState: PromoDisplayItem,
        successText: Function0<Any?>,
        errorText: Function0<Any?>,
        maxQuantityText: Function2<Any?, Any?, Any?>,
        itemLimit: String,
        maxAllowed: String,
        itemState: MutableState<Any?>
    ) : this(2, itemLimit, maxAllowed, itemState, flagState, countState, successText, errorText, maxQuantityText)

    @Override
    override fun invoke(v: Any?): Unit {
        var v = v
        when (codeState) {
            1 -> {
                v = v as Int
                val i: Int = BagScreen.readInt(itemState)
                if (!((flagState as MutableState<Any?>).value as Boolean)) {
                    // The flag is recomputed only while it is false, so once true it stays true
                    // here. With an old quantity of 1 and a new one of 2 it becomes 1 < 2 && 1 <
                    // 3, which is true, while an old quantity of 3 or more leaves it false.
                    flagState.value = i < v && i < 3
                }
                (countState as MutableState<Any?>).value = true
                itemState.value = v
                (successText as MutableState<Any?>).value = false
                var tuple: Pair<ShowEvent, Int>
                // itemState was already set to v above, so this compares the old quantity against
                // the new one. Old 3 and new 1 picks itemLimit with a warning style, while old 1
                // and new 2, or an unchanged quantity, picks maxAllowed with an info style.
                if (i > ((itemState.value as Number).toInt())) {
                    (errorText as MutableState<Any?>).value = itemLimit
                    // The nanoTime truncated to Int makes each new pair usually unequal to the
                    // previous one, even when the snackbar style repeats.
                    tuple = Pair(ShowEvent(SnackbarStyle.WARNING), System.nanoTime().toInt())
                } else {
                    (errorText as MutableState<Any?>).value = maxAllowed
                    tuple = Pair(ShowEvent(SnackbarStyle.INFO), System.nanoTime().toInt())
                }
                (maxQuantityText as MutableState<Any?>).value = tuple
            }
            // Same steps as code 1, except that successText is set to true instead of false.
            0 -> {
                v = v as Int
                val i2: Int = BagScreen.readInt(itemState)
                if (!((flagState as MutableState<Any?>).value as Boolean)) {
                    flagState.value = i2 < v && i2 < 3
                }
                (countState as MutableState<Any?>).value = true
                itemState.value = v
                (successText as MutableState<Any?>).value = true
                var tuple2: Pair<ShowEvent, Int>
                if (i2 > ((itemState.value as Number).toInt())) {
                    (errorText as MutableState<Any?>).value = itemLimit
                    tuple2 = Pair(ShowEvent(SnackbarStyle.WARNING), System.nanoTime().toInt())
                } else {
                    (errorText as MutableState<Any?>).value = maxAllowed
                    tuple2 = Pair(ShowEvent(SnackbarStyle.INFO), System.nanoTime().toInt())
                }
                (maxQuantityText as MutableState<Any?>).value = tuple2
            }
            else -> {
                // Any code other than 0 or 1 lands here and expects a BagStatus, so an argument of
                // another type throws ClassCastException.
                v = v as BagStatus
                (itemState as MutableState<Any?>).value = false
                val cornerRadius = AcceleratorComposables.cornerRadius
                when (v) {
                    // At checkout, the promo item's id is reported with true and the last callback
                    // gets itemLimit with false. Every other status skips the promo call and
                    // passes maxAllowed with true. Both paths run the two no-argument callbacks in
                    // the same order.
                    BagStatus.CHECKING_OUT -> {
                        (flagState as Function2<Any?, Any?, Any?>).invoke((countState as PromoDisplayItem).id, true)
                        (successText as Function0<*>).invoke()
                        (errorText as Function0<*>).invoke()
                        (maxQuantityText as Function2<Any?, Any?, Any?>).invoke(itemLimit, false)
                    }
                    else -> {
                        (successText as Function0<*>).invoke()
                        (errorText as Function0<*>).invoke()
                        (maxQuantityText as Function2<Any?, Any?, Any?>).invoke(maxAllowed, true)
                    }
                }
            }
        }
        return Unit
    }
}
