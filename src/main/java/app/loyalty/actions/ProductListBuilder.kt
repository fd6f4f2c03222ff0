/*
 * Fills a lazy list with a landing page: an optional header item, an optional body item, then one
 * item per modular section. A null header, body or section list is skipped. Each section gets a
 * VideoItemRenderer built with the shared callbacks and states, and its drawing waits until the
 * item is composed.
 */
package app.loyalty.actions

import app.auth.model.AuthState
import app.basket.ui.ScreenContent2
import app.compose.ScreenContentLambda
import app.home.state.AddToCartButtonState
import landing.LandingContent
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer

/**
 * LazyListScope helper.
 * Orchestrates the rendering of a landing page's main content sections.
 */
class ProductListBuilder(
    private val content: LandingContent,
    private val headerBuilder: Function0<Unit>,
    private val footerBuilder: Function0<Unit>,
    private val selectedState: MutableState<Any?>,
    private val selectedIndexState: MutableState<Any?>,
    private val itemMap: Map<Any?, Any?>,
    private val imageLoader: AuthState,
    private val tracker: AddToCartButtonState,
    private val enabled: Boolean,
    private val actionBuilder: Function0<Unit>,
    private val viewState: Function6<Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
    private val onItemClick: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
    private val onEvent: Function1<Any?, Unit>,
    private val onSubmit: Function8<Any?, Any?, Any?, Any?, Any?, Any?, Any?, Any?, Unit>,
    private val itemRenderer: Function4<Any?, Any?, Any?, Any?, Unit>,
    private val pinnedState: MutableState<Any?>
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // 1. Header section
        this.content.header?.let { header ->
            scope.item {
                ScreenContent2(header, headerBuilder, footerBuilder, selectedState, selectedIndexState)
            }
        }

        // 2. Body section
        this.content.body?.let { body ->
            scope.item {
                // Calls the composable lambda directly, passing this item scope and the current
                // composer.
                ScreenContentLambda(body, 5).invoke(this, currentComposer, 0)
            }
        }

        // 3. The modular content sections
        this.content.sections?.forEachIndexed { index, module ->
            val contentInstance: Any = module.modularBlockContent ?: Unit
            // A null block falls back to Unit, so the class name part becomes Unit rather than
            // empty.
            val className = contentInstance::class.simpleName ?: ""
            // For example, a content type that prints as A with a VideoLargeCard block gives
            // "A.VideoLargeCard"; sections sharing this string can reuse each other's composition.
            val key = "${module.contentType}.$className"

            // Built each time the list content is built, outside the item lambda, so composing the
            // item only calls renderItem.
            val renderer = VideoItemRenderer(
                module, index, itemMap, imageLoader, tracker, enabled, 
                actionBuilder, viewState, onItemClick, onEvent, onSubmit,
                itemRenderer, pinnedState, selectedIndexState
            )

            // Keyed by the module position, typed by content type and content class name
            scope.item(module.position, key) {
                // Compose requires lazy list keys to be unique, so two sections must not share a
                // position.
                renderer.renderItem(this)
            }
        }
    }
}
