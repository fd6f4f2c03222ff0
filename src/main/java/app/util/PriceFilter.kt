/*
 * Groups four unrelated helpers: a composable card that shows a fixed sample product with a
 * price-range label, an extension that builds a navigation children value, a JSON parser for
 * Display, and an EditText input-type check. In children, events from the source pass through an
 * EventRelay to a NavEventProcessor and then to a handler around a ChildrenNavigator. Saved state
 * is read before the ChildrenHolder is built and registered after it. The navigator is fully
 * configured before events or back presses are wired in.
 */
package app.util

import android.widget.EditText
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.arkivanov.essenty.backhandler.BackCallback
import app.birthday.GiftCardCard
import app.catalog.FeaturedProductContent
import app.childfactory.ChildComponentFactory
import app.children.NavEventHandler
import app.children.NavEventProcessor
import com.arkivanov.decompose.router.children.NavState
import com.arkivanov.decompose.router.children.NavigationSource
import app.children.SavedNavState
import app.demo.ComponentContextDelegate
import com.arkivanov.decompose.ComponentContext
import app.holder.ChildrenHolder
import com.arkivanov.essenty.lifecycle.Lifecycle
import com.arkivanov.decompose.router.children.ChildrenNavigator
import app.relay.EventRelay
import app.rum.Display
import app.state.MutableValues
import com.arkivanov.essenty.statekeeper.SerializableContainer
import app.theme.DesignSystem
import com.arkivanov.decompose.value.Value
import com.google.gson.JsonObject
import com.google.gson.JsonParseException

object PriceFilter {

    @Composable
    @JvmStatic
    fun PriceRangeCard(component: ComponentContextDelegate) {
        // Sample product shown in the card
        val product = FeaturedProductContent(
            "123456abc789",
            "1",
            "https://images.shop.example/catalog/028009437.jpg?sh=471",
            "Perfect in Pink",
            15.95,
            "3-Wick Candle",
            "#B80171",
            "#FFFFFF",
            true,
            true,
            false,
            emptyList(),
            false,
            null,
            false,
            null
        )

        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // DesignSystem.current is read inside the Column content, so the spacer uses the
            // current theme's medium spacing.
            val design = DesignSystem.current

            Spacer(modifier = Modifier.height(design.medium))

            // remember keeps one no-op click lambda across recompositions instead of passing a new
            // one each time, and the escaped dollar signs make the title show literal amounts.
            GiftCardCard(
                product = product,
                isMysteryGiftcard = true,
                onClick = remember { {} },
                choiceTitle = "\$25 - \$500"
            )
        }
    }

    @JvmStatic
    fun ComponentContext.children(
        source: NavigationSource,
        key: String,
        initialState: () -> NavState,
        saveState: (NavState) -> SerializableContainer?,
        restoreState: (SerializableContainer) -> NavState?,
        navTransformer: (NavState, Any?) -> NavState,
        stateMapper: (NavState, Any?) -> Any?,
        onStateChanged: (NavState, NavState?) -> Unit,
        onEventComplete: (Any?, NavState, NavState) -> Unit,
        backTransformer: (NavState) -> (() -> NavState)?,
        childFactory: (Any?, ComponentContext) -> Any,
    ): Value {
        // The back callback is registered on this child handler only at the end, after the
        // navigator can react.
        val childBackHandler = BackHandlers.child(backHandler)
        val relay = EventRelay()
        val cancellation = source.subscribe { event -> relay.accept(event) }
        // The callback starts enabled, but the initial onNavStateChanged call below immediately
        // sets it from whether a back action exists.
        val backCallback = BackCallback(true, 0, null, null, null) { relay.onBack() }
        val processor = NavEventProcessor()
        relay.observe(processor::process)

        // consume returns null when nothing was saved under key, which is the case on first
        // creation.
        val savedState = stateKeeper.consume(key, SavedNavState.serializer())
        // If restoreState yields null, the holder falls back to initialState().
        val restoredNavState = savedState?.navState?.let { restoreState(it) }

        // Saved child states are only reused together with a restored navigation state
        val holder = ChildrenHolder(
            lifecycle,
            { stateKeeper.unregister(key) },
            ChildComponentFactory(
                componentContextFactory,
                lifecycle,
                BackHandlers.child(backHandler, priority = 1),
                childFactory
            ),
            restoredNavState ?: initialState(),
            if (restoredNavState != null) savedState?.childStates else null
        )
        // The supplier reads holder.navState when saving, so it captures the latest state rather
        // than the initial one.
        stateKeeper.register(key, SavedNavState.serializer()) {
            SavedNavState(saveState(holder.navState), holder.saveChildStates())
        }

        // Keeps the back callback's enabled flag in step with every state change before notifying
        // the caller.
        val onNavStateChanged: (NavState, NavState?, Boolean) -> Unit = { newState, oldState, isBackEnabled ->
            backCallback.isEnabled = isBackEnabled
            onStateChanged(newState, oldState)
        }

        val navigator = ChildrenNavigator()
        navigator.holder = holder
        navigator.stateMapper = stateMapper
        navigator.navTransformer = navTransformer
        navigator.onNavStateChanged = onNavStateChanged
        navigator.onEventComplete = onEventComplete
        navigator.backTransformer = backTransformer
        // The first published value is mapped from the restored or initial state and the children
        // that the holder already created.
        navigator.value = MutableValues.of(stateMapper(holder.navState, holder.currentChildren()))
        val backAction = backTransformer(holder.navState)
        navigator.backAction = backAction
        // oldState is null on this first notification; if backTransformer returns null, back
        // handling starts disabled.
        onNavStateChanged(holder.navState, null, backAction != null)

        // Event handling is attached only after every navigator field is set.
        relay.subscribe(NavEventHandler(navigator))
        childBackHandler.register(backCallback)

        // Release the source subscription once the lifecycle is destroyed
        val lifecycle = lifecycle
        // When the lifecycle is already destroyed, the subscription is cancelled at once instead
        // of waiting for onDestroy.
        if (lifecycle.state == Lifecycle.State.DESTROYED) {
            cancellation.cancel()
        } else {
            lifecycle.subscribe(object : Lifecycle.Callbacks {
                override fun onDestroy() {
                    cancellation.cancel()
                }
            })
        }
        // The returned Value is the same object that the navigator updates.
        return navigator.value as Value
    }

    @JvmStatic
    fun parseDisplay(jsonObject: JsonObject): Display {
        // A missing "viewport" gives Display(null), and any of the three caught exceptions, such
        // as a non-object viewport failing asJsonObject, is rethrown as JsonParseException with
        // the original as its cause.
        try {
            val viewportElement = jsonObject.get("viewport")
            val viewport = if (viewportElement != null) ModelParsers.parseViewport(viewportElement.asJsonObject) else null
            return Display(viewport)
        } catch (e: IllegalStateException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NumberFormatException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        } catch (e: NullPointerException) {
            throw JsonParseException("Unable to parse json into type Display", e)
        }
    }

    @JvmStatic
    fun isEditable(text: EditText): Boolean {
        // An inputType of 0 equals InputType.TYPE_NULL, which means the field accepts no typed
        // input.
        return text.inputType != 0
    }
}
