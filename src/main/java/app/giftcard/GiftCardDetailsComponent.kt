/*
 * Shows one gift card picked from a list by index. During init it sets up lazy lookups for the
 * config repository and the gift-card service and reads both at once. It keeps only the label
 * config, and seeds a GiftCardDetailsState with the index and whether that card's number is in the
 * service's cardIds. It then subscribes to cardIds with the RESUME_PAUSE lifecycle mode, and last
 * creates the remove-card modal child. The state property is the same holder as mutableState.
 */
package app.giftcard

import app.component.base.ScreenTracker as BaseComponent

import app.config2.AppConfigRepository

import dialogs.RemoveGiftCardModal

import wallet.model.GiftCard

import app.component2.ComponentContext as AppComponentContext

import observers.ComponentObservers

import service.GiftCardService

import app.config3.LabelConfig as GiftCardConfig

import com.arkivanov.decompose.value.ObserveLifecycleMode

import com.arkivanov.decompose.value.Value

import com.arkivanov.decompose.childContext

import com.arkivanov.decompose.value.MutableValue

import com.arkivanov.essenty.lifecycle.coroutines.coroutineScope

class GiftCardDetailsComponent(
    val listComponent: () -> Any?,
    val selectedIndex: Int,
    val giftCardList: List<GiftCard>,
    val component: AppComponentContext,
    val label: String,
) : BaseComponent(component, "gift card details", "account"), AppComponentContext by component {

    var observedValue: Any? = null

    val giftCardService: Lazy<Any?>

    val giftCardConfig: GiftCardConfig

    val mutableState: Value<GiftCardDetailsState>
    val state: Value<GiftCardDetailsState>

    val removeCardModal: RemoveGiftCardModal

    init {
        val mode = LazyThreadSafetyMode.SYNCHRONIZED
        // Both lazies resolve from the component container through ServiceLookupLambda: kind 0
        // gives the config repository and kind 1 the gift-card service.
        val configRepository = lazy(mode, ServiceLookupLambda(this, 0))
        giftCardService = lazy(mode, ServiceLookupLambda(this, 1))
        giftCardConfig = (configRepository.value as AppConfigRepository).configState.appLabelConfig
        val scope = coroutineScope()
        // giftCardList[selectedIndex] throws if the index is outside the list.
        mutableState = MutableValue(
            GiftCardDetailsState(
                selectedIndex,
                (giftCardService.value as GiftCardService).cardIds.value.contains(giftCardList[selectedIndex].cardNumber),
            )
        )
        state = mutableState
        Jf.StateFlowObserver.observe(
            (giftCardService.value as GiftCardService).cardIds,
            ObserveLifecycleMode.RESUME_PAUSE,
            component.b(),
            scope,
            ComponentObservers(this, 15),
        )
        removeCardModal = RemoveGiftCardModal(childContext("Remove Gift Card", null))
    }
}
