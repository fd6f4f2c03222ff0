/*
 * Fills a lazy list in a fixed order. It emits one header item, then one item per element of
 * bound, then one item per element of keys. It adds a last trailing item only while
 * config.isLoadingReview is true. The constructor values are passed on to the content objects that
 * render each section, and the shared state and selectedIndex go only to the header.
 */
package com.dorsazo.bbw.ui.nativeCommerce.components

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.internal.composableLambdaInstance
import lists.CallbackItemContent
import lists.IndexedItemContent
import app.compose.PagedContentLambda
import model.ScreenModel
import review.PrivacyLevel

class LazyListContent(
    @JvmField val bound: List<Any?>,
    @JvmField val keys: List<Any?>,
    @JvmField val config: PrivacyLevel,
    @JvmField val pager: ScreenModel,
    @JvmField val cells: List<Any?>,
    @JvmField val onClick: () -> Unit,
    @JvmField val spacing: Float,
    @JvmField val selectedIndex: Int,
    @JvmField val state: MutableState<Any?>,
    @JvmField val extras: List<Any?>,
    @JvmField val onBind: (Any?, Any?) -> Unit,
    @JvmField val onHeaderBind: (Any?, Any?) -> Unit,
    @JvmField val onFooterBind: (Any?, Any?) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(lazyListScope: LazyListScope) {
        // The header receives keys as well as its own cells, so it sees the same list that drives
        // the third section.
        val headerContent = HeaderItemContent(pager, cells, config, onClick, keys, spacing, selectedIndex, state)
        lazyListScope.item(content = composableLambdaInstance(-686453516, true, headerContent))
        // Passing a null key makes each row's position its key. Inserting or removing rows
        // therefore moves any remembered row state to whatever row now sits at that position.
        lazyListScope.items(
            count = bound.size,
            key = null,
            contentType = PagedContentLambda(bound, 11),
            itemContent = composableLambdaInstance(2039820996, true, IndexedItemContent(2, bound, extras))
        )
        // These rows are bound through three callbacks, and CallbackItemContent decides which one
        // to use for each row.
        lazyListScope.items(
            count = keys.size,
            key = null,
            contentType = PagedContentLambda(keys, 10),
            itemContent = composableLambdaInstance(
                802480018, true,
                CallbackItemContent(keys, onBind, onHeaderBind, onFooterBind, 2)
            )
        )
        // Because this check runs when the list content is built, the trailing item appears or
        // disappears only when this content is invoked again.
        if (config.isLoadingReview) {
            lazyListScope.item(content = TrailingIconHolder.labelComposable)
        }
    }
}
