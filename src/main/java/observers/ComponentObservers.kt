package observers

import app.giftcard.GiftCardDetailsComponent
import app.giftcard.GiftCardDetailsState
import com.arkivanov.decompose.value.MutableValue
import com.arkivanov.decompose.value.update
import kotlinx.coroutines.flow.FlowCollector

/**
 * A component's collector of a flow, by [kind]; 15: the gift card page's card numbers whose PIN is shown, which
 * set whether the selected card's PIN shows.
 */
class ComponentObservers(private val owner: Any, private val kind: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (kind) {
            15 -> {
                val page = owner as GiftCardDetailsComponent
                val shown = value as Collection<*>
                (page.mutableState as MutableValue<GiftCardDetailsState>).update {
                    GiftCardDetailsState(it.currentIndex, shown.contains(page.giftCardList[it.currentIndex].cardNumber))
                }
            }
        }
    }
}
